// Stand-in for the Compose Material colour library's constants: the D65 white, the mid-grey
// background and the CAM16 cone matrix that CieViewingConditions reads.
package color;

public final class ColorConstants {
    /** D65 white point, XYZ with Y = 100. */
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};

    /** CAM16 matrix from XYZ to cone responses (Li et al., 2017). */
    public static final float[][] xyzToRgb = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };

    private ColorConstants() {}

    /** Relative luminance Y (0..100) of the mid-grey background, L* = 50, from CIELAB's inverse. */
    public static float backgroundY() {
        double ft = (50.0 + 16.0) / 116.0;
        double cube = ft * ft * ft;
        double y = cube > 216.0 / 24389.0 ? cube : (116.0 * ft - 16.0) / (24389.0 / 27.0);
        return (float) (100.0 * y);
    }
}
