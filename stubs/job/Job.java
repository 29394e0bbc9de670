// Stand-in for kotlinx.coroutines' Job: cancellable, cancels its children, tells listeners.
package job;

import app.coroutine.ContextKey;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Job extends app.coroutine.AbstractContextElement {
    public static final ContextKey KEY = new ContextKey() { };

    private final List<Job> children = new CopyOnWriteArrayList<>();
    private final List<Runnable> cancelListeners = new CopyOnWriteArrayList<>();
    private volatile boolean cancelled;
    private volatile boolean completed;

    public Job(Job parent) {
        super(KEY);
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
        // Only an earlier cancel stops this, so a job that has already completed is still marked
        // cancelled and cancels its children. In kotlinx, cancelling a completed job does nothing
        // and isCancelled stays false.
        if (cancelled) return;
        cancelled = true;
        for (Runnable listener : cancelListeners) listener.run();
        cancelListeners.clear();
        for (Job child : children) child.cancel();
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
}
