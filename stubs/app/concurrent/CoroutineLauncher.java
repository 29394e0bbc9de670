// Stand-in for kotlinx.coroutines' launch under another name; joined to w4.w_2.
package app.concurrent;

import app.coroutine.CoroutineContext;

public class CoroutineLauncher extends w4.w_2 {
    public static job.Job launch(w4.u_2 scope, CoroutineContext context, Object start, kotlin.jvm.functions.Function2 block, int flags) {
        return (job.Job) q(scope, context, start, block, flags);
    }
}
