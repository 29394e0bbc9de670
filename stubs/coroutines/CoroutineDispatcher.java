// Stand-in for kotlinx.coroutines' CoroutineDispatcher: a context element that runs blocks.
package coroutines;

import app.coroutine.ContextKey;

public abstract class CoroutineDispatcher extends app.coroutine.AbstractContextElement {
    public static final ContextKey KEY = new ContextKey() { };

    protected CoroutineDispatcher() {
        super(KEY);
    }

    public abstract void dispatch(Runnable block);

    /** Runs block after delayMillis, on this dispatcher. */
    public abstract void dispatchLater(long delayMillis, Runnable block);
}
