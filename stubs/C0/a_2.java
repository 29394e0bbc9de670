// Stand-in for Compose's materializeModifier under its short name.
package C0;

public final class a_2 {
    private a_2() {
    }

    public static q_2 d(Object modifier, app.runtime.Composer composer) {
        return (q_2) ui.Modifiers.materialize(modifier, composer);
    }
}
