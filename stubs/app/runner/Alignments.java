// Stand-in for Compose's Alignment values: plain values named after the alignment.
package app.runner;

public final class Alignments {
    /** One alignment, kept by name. */
    public static final class Value implements C0.i_2, C0.g_2 {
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

    private Alignments() {
    }
}
