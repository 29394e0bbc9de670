// Stand-in for kotlinx.coroutines' ContextScope: a scope over a context, under every scope name.
package coroutines;

import app.coroutine.CoroutineContext;

public class ContextScope implements app.concurrent.CoroutineScope, CoroutineScope, scope.CoroutineScope, launch.TaskScope {
    public final CoroutineContext context;

    public ContextScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
