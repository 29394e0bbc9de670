// Stand-in for camera2-compat's DynamicRangesCompat when the camera reports no dynamic range profiles.
package dynamicrange;

import app.compat.CompatAdapter;

public final class RangeEmpty {
    /** The shared adapter that holds no profiles. */
    public static final CompatAdapter instance = new CompatAdapter(9);

    private RangeEmpty() {
    }
}
