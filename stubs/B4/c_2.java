// Stand-in for kotlinx.coroutines' ContextScope under its short name: a scope over a context, under every scope name.
package B4;

import app.coroutine.CoroutineContext;

public class c_2 implements app.concurrent.CoroutineScope, coroutines.CoroutineScope, scope.CoroutineScope, launch.TaskScope {
    public final CoroutineContext context;

    public c_2(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
