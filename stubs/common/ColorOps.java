// Stand-in for Compose's Color helpers under another name: Color.Black and copy(alpha).
package common;

public final class ColorOps {
    public static final long defaultColor = graphics.ColorOps.DEFAULT_COLOR;

    private ColorOps() {
    }

    public static long withAlpha(long color, float alpha) {
        return graphics.ColorOps.withAlpha(color, alpha);
    }
}
