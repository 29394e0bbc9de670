// Stand-in for Compose's Composer.Empty: the marker a never-written slot reads as.
package app.runtime;

public final class ComposerConstants {
    public static final EmptyComposerValue EMPTY = runtime.EmptyComposerValue.value;

    private ComposerConstants() {
    }
}
