// Stand-in for Kotlin's Function2 under another short name, called through e(); joined to l4.Function2.
package l4;

public interface e_2 extends Function2 {
    Object e(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return e(p1, p2);
    }
}
