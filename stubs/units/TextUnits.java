// Stand-in for Compose's TextUnit: sp values packed in a long (the unit in the upper half, the float bits in the lower).
package units;

public final class TextUnits {
    private static final long SP = 1L << 32;

    private TextUnits() {
    }

    public static long sp(float value) {
        return SP | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
