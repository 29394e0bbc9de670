// Stand-in for Compose's ColumnScope weight modifier, kept as a plain element.
package layout;

import ui.ElementModifier;

public final class ColumnScopeInstance {
    private ColumnScopeInstance() {
    }

    public static ElementModifier weight(Object modifier) {
        // The weight is always 1 here; Compose's weight takes any positive value and a fill flag.
        return ui.Modifiers.with(modifier, "weight", 1.0F);
    }
}
