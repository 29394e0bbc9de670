// Stand-in for DataStore's Data state under its short name: the value b at version a.
package T1;

public final class d_2<T> extends Z_2<T> {
    public final Object b;

    public d_2(Object b, int a) {
        super(a);
        this.b = b;
    }
}
