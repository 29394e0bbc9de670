// Stand-in for kotlinx.coroutines' Flow under its short name: g is collect.
package z4;

import app.coroutine.Continuation;

public interface e_2 {
    Object g(FlowCollector collector, Continuation continuation);
}
