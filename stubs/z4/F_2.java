// Stand-in for kotlinx.coroutines' MutableStateFlow() (b) and stateIn (l) under their short names.
package z4;

import app.coroutine.Continuation;

public class F_2 {
    public static S_2 b(Object value) {
        return new S_2(value);
    }

    /** stateIn: a state that starts at initial and follows source for as long as scope lives. */
    public static A_2 l(e_2 source, w4.u_2 scope, g_2 started, Object initial) {
        S_2 state = new S_2(initial);
        FlowCollector into = (value, continuation) -> {
            state.setValue(value);
            return kotlin.Unit.INSTANCE;
        };
        w4.w_2.q(scope, null, null, (kotlin.jvm.functions.Function2) (receiver, continuation) -> source.g(into, (Continuation) continuation), 3);
        return new A_2(state);
    }
}
