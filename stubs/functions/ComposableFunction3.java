// Stand-in for Kotlin's Function3 under another name; joined to l4.f_2.
package functions;

public interface ComposableFunction3 extends l4.f_2 {
    @Override
    Object invoke(Object p1, Object p2, Object p3);

    @Override
    default Object c(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }
}
