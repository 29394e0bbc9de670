/*
 * Exercises hand-written coroutine machinery. A SuspendLambda state machine, launched on the
 * scheduler dispatcher, finishes only after a delay and then a MutableStateFlow change. Other
 * tests check that StateHolder keeps the highest version and never leaves a Final state, and how
 * ConnectionStatusSummary counts servers. The last test covers SafeContinuation, which returns a
 * result that arrived before getOrThrow and forwards one that arrives after it to its delegate.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.cot.net.ConnectionStatusSummary;
import app.cot.net.StateHolder;
import app.settings.ConnectionState;
import intrinsics.CoroutineSingletons;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import suspend.SuspendLambda;
import app.concurrent.CoroutineLauncher;
import scheduling.SchedulerCoroutineDispatcher;
import flow.MutableStateFlow;
import flow.StateFlows;
import kotlinx.coroutines.flow.FlowCollector;
import datastore.Data;
import datastore.Final;

public class CoroutineRuntimeTest {
    /** Suspends on delay, then on a state change, and completes after both resume. */
    static final class Waiter extends SuspendLambda implements kotlin.jvm.functions.Function2 {
        final MutableStateFlow state;
        final CountDownLatch done;
        /**
         * Resume point of the state machine; every call to invokeSuspend advances it by one.
         */
        int label;

        Waiter(MutableStateFlow state, CountDownLatch done, Continuation completion) {
            // Arity 2 matches the (scope, completion) pair accepted by invoke.
            super(2, completion);
            this.state = state;
            this.done = done;
        }

        @Override
        public Continuation create(Continuation completion, Object scope) {
            return new Waiter(state, done, completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            // Starts the fresh frame's first step with Unit as the initial result.
            return ((Waiter) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            Waiter frame = this;
            // Post-increment makes the switch see the old value: the first call runs case 0, the
            // resume after the delay runs case 1, and the next resume reaches default.
            switch (label++) {
                case 0:
                    // Once the 20 ms delay elapses and resumes this frame, the next invokeSuspend
                    // runs case 1.
                    return CoroutineLauncher.delay(20, this);
                case 1:
                    // The collector ignores every value except "go", including the initial "wait".
                    // On "go" it resumes the frame itself, which re-enters invokeSuspend and
                    // reaches the default case.
                    return state.collect((FlowCollector) (value, k) -> {
                        if ("go".equals(value)) frame.resumeWith(value);
                        return kotlin.Unit.INSTANCE;
                    }, this);
                default:
                    // Releases the test's await; this is the only place the latch is counted down.
                    done.countDown();
                    return kotlin.Unit.INSTANCE;
            }
        }
    }

    @Test
    public void launchedCoroutineResumesAfterDelayAndStateChange() throws Exception {
        MutableStateFlow state = StateFlows.mutableStateFlow("wait");
        CountDownLatch done = new CountDownLatch(1);
        CoroutineLauncher.launch(CoroutineLauncher.createScope(SchedulerCoroutineDispatcher.DEFAULT), null, null, new Waiter(state, done, null), 3);
        // 100 ms is well past the 20 ms delay, so a count still at 1 shows the delay alone did not
        // finish the coroutine.
        Thread.sleep(100);
        assertEquals(1, done.getCount());
        // updateState is a compare-and-set from "wait" to "go" and returns true because the
        // current value matched.
        assertTrue(state.updateState("wait", "go"));
        assertTrue(done.await(2, TimeUnit.SECONDS));
    }

    @Test
    public void stateHolderKeepsTheNewestVersionAndNeverLeavesFinal() {
        StateHolder holder = new StateHolder();
        holder.updateState(new Data("one", 2));
        // The second Data argument is a version; version 1 is older than 2, so this update is
        // dropped and the value stays "one".
        holder.updateState(new Data("old", 1));
        assertEquals("one", ((Data) holder.getState()).value);
        holder.updateState(new Final(new IllegalStateException()));
        // Once Final is stored, even a higher version (9) is ignored.
        holder.updateState(new Data("late", 9));
        assertTrue(holder.getState() instanceof Final);
    }

    @Test
    public void summaryCountsConnectedAndSendingOverAllIds() {
        // "a" (CONNECTED) and "b" (SENDING) both count as connected and "c" (FAILED) does not. The
        // denominator is the size of the id list, giving 2/3.
        Object text = new ConnectionStatusSummary(3, null).invoke(
                Map.of("a", ConnectionState.CONNECTED, "b", ConnectionState.SENDING, "c", ConnectionState.FAILED),
                List.of("a", "b", "c"), null);
        assertEquals("2/3 connected", text);
    }

    @Test
    public void safeContinuationHandsBackAnEarlyResultAndForwardsALateOne() {
        Object[] got = new Object[1];
        Continuation delegate = new Continuation() {
            public CoroutineContext getContext() { return EmptyContext.instance; }
            public void resumeWith(Object result) { got[0] = result; }
        };
        SafeContinuation early = new SafeContinuation(delegate, CoroutineSingletons.UNDECIDED);
        // The result arrives while the continuation is still UNDECIDED, so getOrThrow returns it
        // directly and the delegate is never called (got stays null).
        early.resumeWith("now");
        assertEquals("now", early.getOrThrow());
        assertEquals(null, got[0]);
        SafeContinuation late = new SafeContinuation(delegate, CoroutineSingletons.UNDECIDED);
        // With no result yet, getOrThrow returns COROUTINE_SUSPENDED, so any later resume must go
        // to the delegate.
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, late.getOrThrow());
        late.resumeWith("later");
        assertEquals("later", got[0]);
        // Adding EmptyContext to itself yields the very same instance.
        assertSame(delegate.getContext().plus(EmptyContext.instance), EmptyContext.instance);
    }
}
