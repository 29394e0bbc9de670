// Stand-in for Material's LocalColorScheme and ColorScheme.fromToken: one light palette, colours looked up by token index.
package material;

public final class Palettes {
    private static final ColorPalette LIGHT = new ColorPalette(lightColors());

    public static final app.runtime.CompositionLocal LOCAL_PALETTE = new app.runtime.CompositionLocal(composer -> LIGHT);

    private Palettes() {
    }

    /** The palette's colour for token, or Unspecified (16) for a token it lacks. */
    public static long colorFor(ColorPalette palette, int token) {
        return token >= 0 && token < palette.colors.length ? palette.colors[token] : graphics.ColorValues.UNSPECIFIED;
    }

    /** A light palette: dark text (even tokens) on light surfaces (odd tokens). */
    private static long[] lightColors() {
        long[] colors = new long[40];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = graphics.ColorOps.pack(i % 2 == 0 ? 0xFF1C1B1F : 0xFFFFFBFE);
        }
        return colors;
    }
}
