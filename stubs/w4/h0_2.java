// Stand-in for kotlinx.coroutines' Job under its short name: cancellable, cancels its children, tells listeners.
package w4;

import app.coroutine.ContextElement;
import app.coroutine.ContextKey;
import app.coroutine.CoroutineContext;
import app.location.ui.ContextHelper;
import functions.ComposableFunction2;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class h0_2 implements ContextElement {
    public static final ContextKey KEY = new ContextKey() { };

    private final List<h0_2> children = new CopyOnWriteArrayList<>();
    private final List<Runnable> cancelListeners = new CopyOnWriteArrayList<>();
    private volatile boolean cancelled;
    private volatile boolean completed;

    public h0_2(h0_2 parent) {
        if (parent != null) {
            parent.children.add(this);
            if (parent.cancelled) cancel();
        }
    }

    public boolean isActive() {
        return !cancelled && !completed;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Cancels this job and its children; each cancel listener runs once. */
    public void cancel() {
        if (cancelled) return;
        cancelled = true;
        for (Runnable listener : cancelListeners) listener.run();
        cancelListeners.clear();
        for (h0_2 child : children) child.cancel();
    }

    /** Runs listener when this job is cancelled (at once if it already is). */
    public void invokeOnCancel(Runnable listener) {
        if (cancelled) listener.run();
        else cancelListeners.add(listener);
    }

    public void complete() {
        completed = true;
        cancelListeners.clear();
    }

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
