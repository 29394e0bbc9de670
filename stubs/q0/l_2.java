// Stand-in for Compose's Composer.Empty under its short name.
package q0;

public final class l_2 {
    public static final O_2 a = app.runtime.ComposerConstants.EMPTY;

    private l_2() {
    }
}
