// Stand-in for kotlinx.coroutines' ReadonlyStateFlow: a read-only view of a MutableStateFlow.
package flow;

import app.coroutine.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public class ReadonlyStateFlow implements Flow, ObservableState {
    public final MutableStateFlow flow;

    public ReadonlyStateFlow(MutableStateFlow flow) {
        this.flow = flow;
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
