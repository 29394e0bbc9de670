package app.settings;

/**
 * Coordinate display formats.
 */
public enum CoordinateFormat {
    DMS,
    MGRS,
    DECIMAL;
    
    CoordinateFormat() {
    }
}
