// Stand-in for kotlinx.coroutines' NULL marker: what a state flow holds for null.
package flow;

public final class NullSurrogate {
    public static final Object NULL = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };

    private NullSurrogate() {
    }
}
