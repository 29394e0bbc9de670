// Stand-in for Kotlin's Function0 under another name, called through run(); joined to kotlin.jvm.functions.Function0.
package app.functions;

public interface ZeroArgFunction extends functions.ZeroArgFunction {
    Object run();

    @Override
    default Object invoke() {
        return run();
    }
}
