// Stand-in for the map library's GeoPoint: a latitude, longitude and altitude.
package app.geo;

public class GeoPoint {
    public double latitude;
    public double longitude;
    public double altitude;

    public GeoPoint() {
    }

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%.5f, %.5f", latitude, longitude);
    }
}
