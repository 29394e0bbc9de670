// Stand-in for a Compose layout modifier under its short name, kept as a plain element.
package Z;

public final class W_2 {
    private W_2() {
    }

    public static C0.q_2 a() {
        return ui.Modifiers.with(null, "Z.W_2.a");
    }
}
