// Stand-in for Kotlin's Function2 under another name; joined to l4.Function2.
package functions;

public interface ComposableFunction2 extends l4.e_2 {
    @Override
    Object invoke(Object p1, Object p2);

    @Override
    default Object e(Object p1, Object p2) {
        return invoke(p1, p2);
    }
}
