// Stand-in for Compose's Composer.Empty under another name.
package runtime;

public final class Sentinels {
    public static final EmptyMarker EMPTY = app.runtime.ComposerConstants.EMPTY;

    private Sentinels() {
    }
}
