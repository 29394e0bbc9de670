// Stand-in for Compose's default tint blend mode of vectors (BlendMode.SrcIn), a plain value.
package app.collections;

public final class DefaultTint {
    public static final int value = 5;

    private DefaultTint() {
    }
}
