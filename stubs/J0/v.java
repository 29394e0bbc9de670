// Stand-in for Compose's Color helpers under a short name: copy(alpha) (b) and Color.White (c).
package J0;

public final class v {
    public static final long c = graphics.ColorOps.pack(0xFFFFFFFF);

    private v() {
    }

    public static long b(long color, float alpha) {
        return graphics.ColorOps.withAlpha(color, alpha);
    }
}
