// Stand-in for Kotlin's Function1 under its short name; it is a kotlin.jvm.functions.Function1, so Kotlin code can call it.
package l4;

public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
    @Override
    Object invoke(Object p1);
}
