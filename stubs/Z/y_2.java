// Stand-in for Compose's ColumnScope weight modifier under its short name, kept as a plain element.
package Z;

public final class y_2 {
    private y_2() {
    }

    public static C0.q_2 b(Object modifier) {
        return ui.Modifiers.with(modifier, "weight", 1.0F);
    }
}
