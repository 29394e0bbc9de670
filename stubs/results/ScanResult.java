// Stand-in for ML Kit's decoded barcode as its engine returns it: format, raw value, value type and corners.
package results;

import android.graphics.Point;

public final class ScanResult {
    public final int format;
    public final String label;
    public final int depth;
    public final Point[] corners;

    public ScanResult(int format, String label, int depth, Point[] corners) {
        this.format = format;
        this.label = label;
        this.depth = depth;
        this.corners = corners;
    }
}
