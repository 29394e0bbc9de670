// Stand-in for Compose's Arrangement: Top, a plain value.
package app.layout;

public final class Arrangements {
    public static final Z.d_2 TOP = new Z.d_2() {
        @Override
        public String toString() {
            return "Arrangement.Top";
        }
    };

    private Arrangements() {
    }
}
