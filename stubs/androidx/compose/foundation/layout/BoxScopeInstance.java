// Stand-in for Compose's BoxScopeInstance: align is a plain modifier element.
package androidx.compose.foundation.layout;

import ui.ElementModifier;

public final class BoxScopeInstance {
    public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();

    private BoxScopeInstance() {
    }

    public ElementModifier align(Object modifier, Object alignment) {
        return ui.Modifiers.with(modifier, "align", alignment);
    }
}
