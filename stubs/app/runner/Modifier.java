// Stand-in for Compose's Modifier: an ordered list of plain elements; only clickable reaches the view.
package app.runner;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public interface Modifier {
    /** Adds this modifier's elements, in order, to out. */
    void collect(List<Object> out);

    /** This modifier followed by other. */
    default C0.q_2 then(Modifier other) {
        if (other == null || other instanceof ui.EmptyModifier) {
            return (C0.q_2) this;
        }
        return new ui.Modifiers.Chain(this, other);
    }

    /** Gives view what modifier asks of it: a click handler for a clickable element. */
    static void applyTo(Object modifier, View view) {
        if (!(modifier instanceof Modifier)) {
            return;
        }
        List<Object> elements = new ArrayList<>();
        ((Modifier) modifier).collect(elements);
        for (Object element : elements) {
            if (element instanceof ui.Modifiers.Clickable) {
                ui.Modifiers.Clickable clickable = (ui.Modifiers.Clickable) element;
                view.setEnabled(clickable.enabled);
                view.setOnClickListener(v -> clickable.onClick.invoke());
            }
        }
    }
}
