/*
 * Builds one fixed set of color-appearance viewing conditions, following the CIECAM02/CAM16
 * formulas, and keeps it in DEFAULT. The static block reads the white point, background luminance
 * and XYZ-to-RGB matrix from ColorConstants, derives each adaptation factor in order, and passes
 * them all to the constructor. The constructor only stores its arguments, so any other instance
 * gets whatever values the caller has already computed.
 */
package color;

public final class CieViewingConditions {
    public static final CieViewingConditions DEFAULT;
    public final float backgroundRatio;
    public final float achromaticResponse;
    public final float brightnessInduction;
    public final float chromaticInduction;
    public final float surroundImpact;
    public final float discountDegree;
    /**
     * Per-channel RGB gains that move a color toward the adapted white; the constructor keeps the
     * caller's array, not a copy.
     */
    public final float[] adaptedWhite;
    /**
     * Luminance-level adaptation factor, which scales the cone responses before they are
     * compressed.
     */
    public final float luminanceAdapted;
    public final float luminanceRoot;
    public final float nonlinearityZ;

    // Derives the default viewing conditions from the white point and the background luminance.
    static {
        float[] white = ColorConstants.whitePoint;
        float adaptingLuminance = (float) (ColorConstants.backgroundY() * 63.66197723675813 / 100.0);
        float[][] matrix = ColorConstants.xyzToRgb;
        float x = white[0], y = white[1], z = white[2];
        float rW = matrix[0][0] * x + matrix[0][1] * y + matrix[0][2] * z;
        float gW = matrix[1][0] * x + matrix[1][1] * y + matrix[1][2] * z;
        float bW = matrix[2][0] * x + matrix[2][1] * y + matrix[2][2] * z;
        float surroundNorm = 1.0f;
        // surroundNorm is fixed at 1.0, so this always picks 0.69.
        float surroundImpact = surroundNorm >= 0.9 ? 0.69f : 0.655f;
        float k = 1.0f - 0.2777778f * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f);
        double kClamped = k;
        // Clamps the degree of adaptation to the range 0 to 1.
        float discountDegreeRaw = (kClamped > 1.0) ? 1.0f : (kClamped < 0.0) ? 0.0f : k;
        // Each gain blends full adaptation (100 over the white's channel) with no adaptation (1),
        // weighted by the degree; with a degree of 1 and rW = 95, rD = 100 / 95 ≈ 1.053.
        float rD = discountDegreeRaw * (100.0f / rW) + 1.0f - discountDegreeRaw;
        float gD = discountDegreeRaw * (100.0f / gW) + 1.0f - discountDegreeRaw;
        float bD = discountDegreeRaw * (100.0f / bW) + 1.0f - discountDegreeRaw;
        float[] adaptedWhite = new float[]{rD, gD, bD};
        float denom = 5.0f * adaptingLuminance + 1.0f;
        float invDenom = 1.0f / denom;
        // Computes 1 / (5La + 1) to the fourth power; for La = 0 it is 1, so luminanceAdapted
        // becomes 0.
        float fl = invDenom * invDenom * invDenom * invDenom;
        float oneMinusFl = 1.0f - fl;
        float luminanceAdapted = fl * adaptingLuminance + 0.1f * oneMinusFl * oneMinusFl * (float) Math.cbrt(adaptingLuminance * 5.0);
        // Background luminance relative to the white's Y; it is stored as backgroundRatio and
        // drives z and the induction factors.
        float gAdapted = ColorConstants.backgroundY() / white[1];
        float nonlinearityZ = (float) Math.sqrt(gAdapted) + 1.48f;
        float chromaticInduction = 0.725f / (float) Math.pow(gAdapted, 0.2);

        float[] sC = new float[]{
                (float) Math.pow(rD * luminanceAdapted * rW / 100.0, 0.42),
                (float) Math.pow(gD * luminanceAdapted * gW / 100.0, 0.42),
                (float) Math.pow(bD * luminanceAdapted * bW / 100.0, 0.42)
        };
        float[] aC = new float[]{
                400.0f * sC[0] / (27.13f + sC[0]),
                400.0f * sC[1] / (27.13f + sC[1]),
                400.0f * sC[2] / (27.13f + sC[2])
        };
        // Achromatic response of the adapted white, weighting the compressed R, G and B by 2, 1
        // and 0.05, scaled by the induction factor.
        float achromaticResponse = chromaticInduction * (0.05f * aC[2] + (2.0f * aC[0] + aC[1]));
        // The same induction value fills both the brightness and chromatic slots, and the fourth
        // root of luminanceAdapted is stored ahead of time for later use.
        DEFAULT = new CieViewingConditions(gAdapted, achromaticResponse, chromaticInduction, chromaticInduction, surroundImpact, 1.0f, adaptedWhite, luminanceAdapted, (float) Math.pow(luminanceAdapted, 0.25), nonlinearityZ);
    }

    public CieViewingConditions(float backgroundRatio, float achromaticResponse, float brightnessInduction, float chromaticInduction, float surroundImpact, float discountDegree, float[] adaptedWhite, float luminanceAdapted, float luminanceRoot, float nonlinearityZ) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.brightnessInduction = brightnessInduction;
        this.chromaticInduction = chromaticInduction;
        this.surroundImpact = surroundImpact;
        this.discountDegree = discountDegree;
        this.adaptedWhite = adaptedWhite;
        this.luminanceAdapted = luminanceAdapted;
        this.luminanceRoot = luminanceRoot;
        this.nonlinearityZ = nonlinearityZ;
    }
}
