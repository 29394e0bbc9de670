// Stand-in for Compose's Alignment values: plain values named after the alignment.
package app.runner;

import ui.HorizontalAlignment;

public final class Alignments {
    /** One alignment, kept by name. */
    public static final class Value implements ui.Alignment, HorizontalAlignment {
        public final String name;

        public Value(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Value && ((Value) o).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final Value START = new Value("Start");
    public static final Value TOP_START = new Value("TopStart");
    public static final Value TOP_CENTER = new Value("TopCenter");
    public static final Value BOTTOM_START = new Value("BottomStart");
    public static final Value BOTTOM_CENTER = new Value("BottomCenter");
    public static final Value TOP = new Value("Top");
    public static final Value CENTER_VERTICALLY = new Value("CenterVertically");
    public static final Value CENTER_HORIZONTALLY = new Value("CenterHorizontally");

    private Alignments() {
    }
}
