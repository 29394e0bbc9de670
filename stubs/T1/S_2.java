// Stand-in for DataStore's ReadException state under its short name: reading failed with b.
package T1;

public final class S_2<T> extends Z_2<T> {
    public final Throwable b;

    public S_2(Throwable b, int a) {
        super(a);
        this.b = b;
    }
}
