// Stand-in for kotlinx.coroutines' MutableStateFlow: a value with compare-and-set whose collectors see every change.
package flow;

import app.coroutine.Continuation;
import intrinsics.CoroutineSingletons;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import result.Failure;
import job.Job;
import app.concurrent.CoroutineLauncher;
import kotlinx.coroutines.flow.FlowCollector;

public class MutableStateFlow implements Flow, app.flow.ValueFlow {
    private final AtomicReference<Object> state;
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public MutableStateFlow(Object initial) {
        state = new AtomicReference<>(initial == null ? NullSurrogate.NULL : initial);
    }

    @Override
    public Object getValue() {
        Object value = state.get();
        return value == NullSurrogate.NULL ? null : value;
    }

    @Override
    public void setValue(Object value) {
        updateState(null, value == null ? NullSurrogate.NULL : value);
    }

    /** emit: the value becomes the current one. */
    public void emit(Object value) {
        setValue(value);
    }

    public boolean compareAndSet(Object expect, Object update) {
        return updateState(expect == null ? NullSurrogate.NULL : expect, update == null ? NullSurrogate.NULL : update);
    }

    /** updateState: sets update when the value equals expect (or expect is null); collectors see the change. */
    @Override
    public boolean updateState(Object expect, Object update) {
        while (true) {
            Object old = state.get();
            if (expect != null && !Objects.equals(old, expect)) return false;
            if (Objects.equals(old, update)) return true;
            if (state.compareAndSet(old, update)) {
                for (Subscriber subscriber : subscribers) subscriber.schedule();
                return true;
            }
        }
    }

    /** collect: hands collector the value now and on every change, on the collecting coroutine's dispatcher; stays suspended until its job is cancelled. */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Subscriber subscriber = new Subscriber(collector, continuation);
        subscribers.add(subscriber);
        subscriber.schedule();
        Job job = (Job) continuation.getContext().get(Job.KEY);
        // Cancelling the job makes collect return normally with Unit here, whereas kotlinx's
        // collect ends by throwing CancellationException.
        if (job != null) job.invokeOnCancel(() -> {
            if (subscribers.remove(subscriber)) CoroutineLauncher.resume(continuation, kotlin.Unit.INSTANCE);
        });
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    final class Subscriber implements kotlin.coroutines.Continuation<Object> {
        final FlowCollector collector;
        final Continuation continuation;
        Object last = Subscriber.class;

        Subscriber(FlowCollector collector, Continuation continuation) {
            this.collector = collector;
            this.continuation = continuation;
        }

        void schedule() {
            CoroutineLauncher.dispatcher(continuation.getContext()).dispatch(this::deliver);
        }

        /** Hands on the newest value once; a collector that throws ends the collection with its exception. */
        synchronized void deliver() {
            Object value = state.get();
            if (!subscribers.contains(this) || Objects.equals(value, last)) return;
            last = value;
            try {
                collector.emit(value == NullSurrogate.NULL ? null : value, this);
            } catch (Throwable thrown) {
                if (subscribers.remove(this)) continuation.resumeWith(new Failure(thrown));
            }
        }

        /**
         * The collector's emit runs with an empty context, and whatever it resumes with is
         * dropped. So a collector that suspends is not waited for. In kotlinx, it runs in the
         * collecting coroutine, and each value waits for the one before it.
         */
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    }
}
