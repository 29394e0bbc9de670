// Stand-in for DataStore's Final state under its short name: the store is closed.
package T1;

public final class P_2<T> extends Z_2<T> {
    public final Throwable b;

    public P_2(Throwable b) {
        super(Integer.MAX_VALUE);
        this.b = b;
    }
}
