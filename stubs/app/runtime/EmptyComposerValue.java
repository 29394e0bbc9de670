// Stand-in for Compose's Composer.Empty: the type of the marker a never-written slot reads as.
package app.runtime;

import runtime.RuntimeMarker;

public final class EmptyComposerValue extends runtime.EmptyComposerValue implements runtime.EmptyMarker, RuntimeMarker {
    /** Made once, as runtime.EmptyComposerValue.value. */
    public EmptyComposerValue() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
