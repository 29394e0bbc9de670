/*
 * Immutable snapshot of a position fix: latitude, longitude and altitude as doubles, speed,
 * bearing, accuracy and two headings as floats, a timestamp and a validity flag. equals and
 * hashCode cover all ten fields, and toString lists them in declaration order.
 */
package app.settings;

/**
 * Location and heading data with a timestamp and a validity flag.
 */
public final class LocationData {
    
    public final double latitude;
    
    public final double longitude;
    
    public final double altitude;
    
    public final float speed;
    
    public final float bearing;
    
    public final float accuracy;
    
    public final float magneticHeading;
    
    public final float trueHeading;
    
    /**
     * Raw long as passed; no unit or clock is enforced here, and equality compares it exactly.
     */
    public final long timestamp;
    
    /**
     * Stored alongside the readings rather than replacing them, so an invalid fix still carries
     * whatever numbers it was built with.
     */
    public final boolean isValid;
    
    /**
     * Takes the fields in declaration order with no validation.
     */
    public LocationData(double latitude, double longitude, double altitude, float speed, float bearing, float accuracy, float magneticHeading, float trueHeading, long timestamp, boolean isValid) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.speed = speed;
        this.bearing = bearing;
        this.accuracy = accuracy;
        this.magneticHeading = magneticHeading;
        this.trueHeading = trueHeading;
        this.timestamp = timestamp;
        this.isValid = isValid;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationData)) {
            return false;
        }
        LocationData other = (LocationData) o;
        // Double.compare and Float.compare are used instead of ==, so NaN equals NaN and 0.0
        // differs from -0.0, which keeps equals reflexive when a reading is NaN. Example: two
        // fixes with latitude NaN and all else equal compare equal, while latitude 0.0 against
        // -0.0 makes them unequal.
        if (Double.compare(latitude, other.latitude) != 0) {
            return false;
        }
        if (Double.compare(longitude, other.longitude) != 0) {
            return false;
        }
        if (Double.compare(altitude, other.altitude) != 0) {
            return false;
        }
        if (Float.compare(speed, other.speed) != 0) {
            return false;
        }
        if (Float.compare(bearing, other.bearing) != 0) {
            return false;
        }
        if (Float.compare(accuracy, other.accuracy) != 0) {
            return false;
        }
        if (Float.compare(magneticHeading, other.magneticHeading) != 0) {
            return false;
        }
        if (Float.compare(trueHeading, other.trueHeading) != 0) {
            return false;
        }
        if (timestamp != other.timestamp) {
            return false;
        }
        return isValid == other.isValid;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // Double.hashCode and Float.hashCode hash the bit patterns, matching the compare-based
        // equality above, so equal objects hash alike even when a field is NaN.
        int result = Double.hashCode(latitude);
        result = result * 31 + Double.hashCode(longitude);
        result = result * 31 + Double.hashCode(altitude);
        result = result * 31 + Float.hashCode(speed);
        result = result * 31 + Float.hashCode(bearing);
        result = result * 31 + Float.hashCode(accuracy);
        result = result * 31 + Float.hashCode(magneticHeading);
        result = result * 31 + Float.hashCode(trueHeading);
        result = result * 31 + Long.hashCode(timestamp);
        return result * 31 + Boolean.hashCode(isValid);
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return "LocationData(latitude=" + latitude + ", longitude=" + longitude + ", altitude=" + altitude
                + ", speed=" + speed + ", bearing=" + bearing + ", accuracy=" + accuracy + ", magneticHeading="
                + magneticHeading + ", trueHeading=" + trueHeading + ", timestamp=" + timestamp + ", isValid="
                + isValid + ")";
    }
}
