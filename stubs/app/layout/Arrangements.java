// Stand-in for Compose's Arrangement: Top, a plain value.
package app.layout;

import layout.Spacing;

public final class Arrangements {
    public static final Spacing TOP = new Spacing() {
        @Override
        public String toString() {
            return "Arrangement.Top";
        }
    };

    private Arrangements() {
    }
}
