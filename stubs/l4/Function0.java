// Stand-in for Kotlin's Function0 under its short name; it is a kotlin.jvm.functions.Function0, so Kotlin code can call it.
package l4;

public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
    @Override
    Object invoke();
}
