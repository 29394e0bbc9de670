// Stand-in for kotlinx.coroutines' NULL marker under its short name: what a state flow holds for null.
package A4;

public final class c_2 {
    public static final Object b = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };

    private c_2() {
    }
}
