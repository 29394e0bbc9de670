// Stand-in for AndroidX lifecycle's CloseableCoroutineScope (viewModelScope's type): a scope whose job ends on close.
package androidx.lifecycle;

import job.Job;
import coroutines.ContextScope;

public class CloseableCoroutineScope extends ContextScope implements java.io.Closeable {
    public CloseableCoroutineScope(app.coroutine.CoroutineContext context) {
        super(context);
    }

    @Override
    public void close() {
        ((Job) getCoroutineContext().get(Job.KEY)).cancel();
    }
}
