// Stand-in for Kotlin's Function2 under its short name; it is a kotlin.jvm.functions.Function2, so Kotlin code can call it.
package l4;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    Object invoke(Object p1, Object p2);
}
