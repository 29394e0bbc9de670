// Stand-in for kotlinx.coroutines' CoroutineDispatcher under its short name: a context element that runs blocks.
package D4;

import app.coroutine.ContextElement;
import app.coroutine.ContextKey;
import app.coroutine.CoroutineContext;
import app.location.ui.ContextHelper;
import functions.ComposableFunction2;

public abstract class e_2 implements ContextElement {
    public static final ContextKey KEY = new ContextKey() { };

    public abstract void dispatch(Runnable block);

    /** Runs block after delayMillis, on this dispatcher. */
    public abstract void dispatchLater(long delayMillis, Runnable block);

    @Override
    public ContextKey getKey() {
        return KEY;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return ContextHelper.plus(this, context);
    }

    @Override
    public Object fold(Object initial, ComposableFunction2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return ContextHelper.minusKey(this, key);
    }

    @Override
    public ContextElement get(ContextKey key) {
        return ContextHelper.get(this, key);
    }
}
