// Stand-in for kotlinx.coroutines' CoroutineDispatcher under its short name: a context element that runs blocks.
package D4;

import app.coroutine.ContextKey;

public abstract class e_2 extends app.coroutine.AbstractContextElement {
    public static final ContextKey KEY = new ContextKey() { };

    protected e_2() {
        super(KEY);
    }

    public abstract void dispatch(Runnable block);

    /** Runs block after delayMillis, on this dispatcher. */
    public abstract void dispatchLater(long delayMillis, Runnable block);
}
