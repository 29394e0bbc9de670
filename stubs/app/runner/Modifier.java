// Stand-in for Compose's Modifier: an ordered list of plain elements, which app.runtime.ViewLayouts gives the view.
package app.runner;

import java.util.List;
import ui.ElementModifier;

public interface Modifier {
    /** Adds this modifier's elements, in order, to out. */
    void collect(List<Object> out);

    /** This modifier followed by other. */
    default ElementModifier then(Modifier other) {
        if (other == null || other instanceof ui.EmptyModifier) {
            return (ElementModifier) this;
        }
        return new ui.Modifiers.Chain(this, other);
    }
}
