/*
 * Four speed units with their display labels; code that cycles through or indexes them relies on
 * this declaration order.
 */
package app.settings;

/**
 * Speed units in the order of CompassScreen's factors from metres per second: 1, 3.6, 3.28084
 * and 2.23694.
 */
public enum DistanceUnit implements SpeedUnit, CyclicOption {
    MPS("m/s"),
    KMH("km/h"),
    FPS("ft/s"),
    MPH("mph");

    public final String label;

    DistanceUnit(String label) {
        this.label = label;
    }
}
