// Stand-in for Kotlin's Function3 under another name; joined to kotlin.jvm.functions.Function3.
package functions;

public interface ComposableFunction3 extends kotlin.jvm.functions.Function3 {
    @Override
    Object invoke(Object p1, Object p2, Object p3);
}
