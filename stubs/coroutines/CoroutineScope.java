// Stand-in for kotlinx.coroutines' CoroutineScope.
package coroutines;

import app.coroutine.CoroutineContext;

public interface CoroutineScope {
    CoroutineContext getCoroutineContext();
}
