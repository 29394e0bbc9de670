// Stand-in for kotlinx.coroutines' Flow: values handed to a collector.
package flow;

import app.coroutine.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface Flow {
    Object collect(FlowCollector collector, Continuation continuation);
}
