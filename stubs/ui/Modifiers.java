// Stand-in for Compose's modifier plumbing: the empty modifier, chains, plain elements, clickable and materialize.
package ui;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class Modifiers {
    public static final EmptyModifier EMPTY = new Empty();

    private Modifiers() {
    }

    /** Composed modifiers need no resolving here: the modifier comes back as it is. */
    public static ElementModifier materialize(Object modifier, app.runtime.Composer composer) {
        return modifier == null ? EMPTY : (ElementModifier) modifier;
    }

    static final class Empty implements EmptyModifier {
        @Override
        public void collect(List<Object> out) {
        }

        @Override
        public ElementModifier then(app.runner.Modifier other) {
            return other == null ? this : (ElementModifier) other;
        }

        @Override
        public String toString() {
            return "Modifier";
        }
    }

    /** Two modifiers, first then second. */
    public static final class Chain implements ElementModifier {
        final app.runner.Modifier first;
        final app.runner.Modifier second;

        public Chain(app.runner.Modifier first, app.runner.Modifier second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public void collect(List<Object> out) {
            first.collect(out);
            second.collect(out);
        }
    }

    /** A modifier element kept as a plain value: its name and its arguments. */
    public static class Element implements ElementModifier {
        public final String name;
        public final Object[] values;

        public Element(String name, Object... values) {
            this.name = name;
            this.values = values;
        }

        @Override
        public void collect(List<Object> out) {
            out.add(this);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Element && ((Element) o).name.equals(name) && Arrays.equals(((Element) o).values, values);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, Arrays.hashCode(values));
        }

        @Override
        public String toString() {
            return name + Arrays.toString(values);
        }
    }

    /** clickable: the view it lands on runs onClick when tapped. */
    public static final class Clickable extends Element {
        public final kotlin.jvm.functions.Function0 onClick;
        public final boolean enabled;

        public Clickable(kotlin.jvm.functions.Function0 onClick, boolean enabled) {
            super("clickable", onClick, enabled);
            this.onClick = onClick;
            this.enabled = enabled;
        }
    }

    /** modifier followed by a new element. */
    public static ElementModifier with(Object modifier, String name, Object... values) {
        return then(modifier, new Element(name, values));
    }

    public static ElementModifier then(Object modifier, app.runner.Modifier element) {
        return (modifier == null ? EMPTY : (app.runner.Modifier) modifier).then(element);
    }
}
