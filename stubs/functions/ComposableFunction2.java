// Stand-in for Kotlin's Function2 under another name; joined to kotlin.jvm.functions.Function2.
package functions;

public interface ComposableFunction2 extends kotlin.jvm.functions.Function2 {
    @Override
    Object invoke(Object p1, Object p2);
}
