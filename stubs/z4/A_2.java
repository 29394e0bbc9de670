// Stand-in for kotlinx.coroutines' ReadonlyStateFlow under its short name: a read-only view of a z4.S_2.
package z4;

import app.coroutine.Continuation;

public class A_2 implements e_2, flow.ObservableState {
    public final S_2 flow;

    public A_2(S_2 flow) {
        this.flow = flow;
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public Object g(FlowCollector collector, Continuation continuation) {
        return flow.g(collector, continuation);
    }
}
