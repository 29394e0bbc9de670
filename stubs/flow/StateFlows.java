// Stand-in for kotlinx.coroutines' MutableStateFlow() and stateIn.
package flow;

import app.coroutine.Continuation;
import app.concurrent.CoroutineLauncher;
import coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public class StateFlows {
    public static MutableStateFlow mutableStateFlow(Object value) {
        return new MutableStateFlow(value);
    }

    /** stateIn: a state that starts at initial and follows source for as long as scope lives. */
    public static ReadonlyStateFlow stateIn(Flow source, CoroutineScope scope, SharingStarted started, Object initial) {
        MutableStateFlow state = new MutableStateFlow(initial);
        FlowCollector into = (value, continuation) -> {
            state.setValue(value);
            return kotlin.Unit.INSTANCE;
        };
        CoroutineLauncher.launch(scope, null, null, (kotlin.jvm.functions.Function2) (receiver, continuation) -> source.collect(into, (Continuation) continuation), 3);
        return new ReadonlyStateFlow(state);
    }
}
