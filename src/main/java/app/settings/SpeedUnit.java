/*
 * Gives DistanceUnit.MPS a second name through the SpeedUnit interface, nothing more.
 */
package app.settings;

/** DistanceUnit under the name the view model's speed unit flow and EventForwarder use. */
public interface SpeedUnit {
    DistanceUnit MPS = DistanceUnit.MPS;
}
