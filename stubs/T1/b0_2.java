// Stand-in for DataStore's UnInitialized state under its short name.
package T1;

public final class b0_2<T> extends Z_2<T> {
    public static final b0_2 b = new b0_2();

    private b0_2() {
        super(-1);
    }
}
