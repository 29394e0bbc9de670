// Stand-in for Material's ColorScheme: colours by token index, and the top bar colours cached on it.
package material;

public final class ColorPalette {
    final long[] colors;
    public BarColors topBarColors;

    public ColorPalette(long[] colors) {
        this.colors = colors;
    }
}
