// Stand-in for kotlinx.coroutines' CoroutineScope under its short name.
package w4;

import app.coroutine.CoroutineContext;

public interface u_2 {
    CoroutineContext getCoroutineContext();
}
