// Stand-in for kotlinx.coroutines' MutableStateFlow under its short name: a value with compare-and-set whose collectors see every change.
package z4;

import app.coroutine.Continuation;
import intrinsics.CoroutineSingletons;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import result.Failure;
import w4.h0_2;
import w4.w_2;

public class S_2 implements e_2, app.flow.ValueFlow {
    private final AtomicReference<Object> state;
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public S_2(Object initial) {
        state = new AtomicReference<>(initial == null ? A4.c_2.b : initial);
    }

    @Override
    public Object getValue() {
        Object value = state.get();
        return value == A4.c_2.b ? null : value;
    }

    @Override
    public void setValue(Object value) {
        h(null, value == null ? A4.c_2.b : value);
    }

    /** emit: the value becomes the current one. */
    public void f(Object value) {
        setValue(value);
    }

    public boolean compareAndSet(Object expect, Object update) {
        return h(expect == null ? A4.c_2.b : expect, update == null ? A4.c_2.b : update);
    }

    /** updateState: sets update when the value equals expect (or expect is null); collectors see the change. */
    public boolean h(Object expect, Object update) {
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

    @Override
    public boolean updateState(Object expect, Object update) {
        return h(expect, update);
    }

    @Override
    public Object g(FlowCollector collector, Continuation continuation) {
        return g((kotlinx.coroutines.flow.FlowCollector) collector, continuation);
    }

    /** collect: hands collector the value now and on every change, on the collecting coroutine's dispatcher; stays suspended until its job is cancelled. */
    public Object g(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        Subscriber subscriber = new Subscriber(collector, continuation);
        subscribers.add(subscriber);
        subscriber.schedule();
        h0_2 job = (h0_2) continuation.getContext().get(h0_2.KEY);
        if (job != null) job.invokeOnCancel(() -> {
            if (subscribers.remove(subscriber)) w_2.resume(continuation, kotlin.Unit.INSTANCE);
        });
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    final class Subscriber implements kotlin.coroutines.Continuation<Object> {
        final kotlinx.coroutines.flow.FlowCollector collector;
        final Continuation continuation;
        Object last = Subscriber.class;

        Subscriber(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
            this.collector = collector;
            this.continuation = continuation;
        }

        void schedule() {
            w_2.dispatcher(continuation.getContext()).dispatch(this::deliver);
        }

        /** Hands on the newest value once; a collector that throws ends the collection with its exception. */
        synchronized void deliver() {
            Object value = state.get();
            if (!subscribers.contains(this) || Objects.equals(value, last)) return;
            last = value;
            try {
                collector.emit(value == A4.c_2.b ? null : value, this);
            } catch (Throwable thrown) {
                if (subscribers.remove(this)) continuation.resumeWith(new Failure(thrown));
            }
        }

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    }
}
