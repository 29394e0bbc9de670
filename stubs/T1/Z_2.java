// Stand-in for DataStore's in-memory State under its short name; a is the version.
package T1;

public abstract class Z_2<T> {
    public final int a;

    public Z_2(int a) {
        this.a = a;
    }
}
