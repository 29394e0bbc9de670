// Stand-in for Compose's Color packing: an sRGB colour is its ARGB int in the upper 32 bits of a long.
package graphics;

public final class ColorOps {
    public static final long DEFAULT_COLOR = pack(0xFF000000);
    public static final long WHITE = pack(0xFFFFFFFF);

    private ColorOps() {
    }

    public static long pack(int argb) {
        return ((long) argb) << 32;
    }

    /** The colour with its alpha replaced. */
    public static long withAlpha(long color, float alpha) {
        int argb = (int) (color >>> 32);
        int a = Math.round(Math.max(0F, Math.min(1F, alpha)) * 255F);
        return pack((argb & 0x00FFFFFF) | (a << 24));
    }
}
