// Stand-in for CameraX's settable future (CallbackToFutureAdapter): set once with a value or a failure; listeners run on their executors.
package future;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PendingResult implements FutureValue {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private Object value;
    private Throwable failure;

    public boolean set(Object value) {
        return complete(value, null);
    }

    public boolean setException(Throwable failure) {
        return complete(null, failure);
    }

    private boolean complete(Object value, Throwable failure) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            this.value = value;
            this.failure = failure;
            done = true;
            notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized Object get() {
        // Interrupts do not end the wait here: the flag is kept and set again once the result is
        // in. A failure comes out as itself, or wrapped in a RuntimeException. Future.get, by
        // contrast, throws InterruptedException, and wraps a failure in ExecutionException.
        boolean interrupted = false;
        while (!done) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        if (failure != null) {
            throw failure instanceof RuntimeException ? (RuntimeException) failure : new RuntimeException(failure);
        }
        return value;
    }

    /** The failure, or null while pending or after success. */
    public synchronized Throwable failure() {
        return failure;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable posted = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(posted);
                return;
            }
        }
        posted.run();
    }
}
