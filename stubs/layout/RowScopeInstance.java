// Stand-in for Compose's RowScope weight(1f), kept as a plain element: the row's children share its width.
package layout;

import ui.ElementModifier;

public final class RowScopeInstance {
    private RowScopeInstance() {
    }

    public static ElementModifier weight() {
        // The weight is always 1 here; Compose's weight takes any positive value and a fill flag.
        return ui.Modifiers.with(null, "weight", 1.0F);
    }
}
