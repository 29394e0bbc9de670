// Stand-in for Compose's BoxScopeInstance under a short name: align is a plain modifier element.
package androidx.compose.foundation.layout;

import ui.ElementModifier;

public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    public ElementModifier a(Object modifier, Object alignment) {
        return ui.Modifiers.with(modifier, "align", alignment);
    }
}
