// Stand-in for kotlinx.coroutines' launch and CoroutineScope() under another name; joined to w4.w_2.
package coroutines;

import app.coroutine.CoroutineContext;

public class CoroutineLauncher extends app.concurrent.CoroutineLauncher {
    public static B4.c_2 createScope(CoroutineContext context) {
        return a(context);
    }
}
