// Stand-in for Compose's Composer.Empty under another name; holds the one marker object.
package runtime;

public class EmptyComposerValue {
    public static final app.runtime.EmptyComposerValue value = new app.runtime.EmptyComposerValue();

    protected EmptyComposerValue() {
    }
}
