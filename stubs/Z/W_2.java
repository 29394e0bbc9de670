// Stand-in for Compose's RowScope weight(1f) under its short name, kept as a plain element: the row's children share its width.
package Z;

public final class W_2 {
    private W_2() {
    }

    public static C0.q_2 a() {
        return ui.Modifiers.with(null, "weight", 1.0F);
    }
}
