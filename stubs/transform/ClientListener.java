// Stand-in for the Function adapter CameraX hands to Futures.transform: applies a Kotlin one-argument function.
package transform;

import kotlin.jvm.functions.Function1;

public final class ClientListener {
    public final int kind;
    public final Object function;

    public ClientListener(int kind, Object function) {
        this.kind = kind;
        this.function = function;
    }

    @SuppressWarnings("unchecked")
    public Object apply(Object input) {
        return ((Function1<Object, Object>) function).invoke(input);
    }
}
