// Stand-in for Compose's Composer.Empty: the type of the marker a never-written slot reads as.
package app.runtime;

public final class EmptyComposerValue extends runtime.EmptyComposerValue implements runtime.EmptyMarker, q0.O_2 {
    /** Made once, as runtime.EmptyComposerValue.value. */
    public EmptyComposerValue() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
