// Stand-in for Compose's Spacer under its short name.
package Z;

public final class e_2 {
    private e_2() {
    }

    public static void a(Object modifier, app.runtime.Composer composer) {
        app.layout.SpacerKt.spacer(modifier, composer);
    }
}
