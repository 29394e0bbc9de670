/*
 * Drives LatestTaskRunner from Java. Each run is launched as a coroutine on the unconfined
 * dispatcher, so it runs on the calling thread until its first suspension, and the assertions can
 * follow each launch directly. Two runners share one AtomicReference slot. The test checks that
 * the second run cancels the first and waits for it to finish, takes the slot, and leaves the slot
 * empty once it completes normally.
 */
package app.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import org.junit.Test;

public class LatestTaskRunnerTest {
    /**
     * With the unconfined dispatcher and CoroutineStart.DEFAULT, the body starts on this thread
     * before launch returns. The raw Continuation cast lets a Java lambda stand in for the suspend
     * block.
     */
    private static Job launch(LatestTaskRunner<Object, Object> runner) {
        return BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, completion) -> runner.run(scope, (Continuation) completion));
    }

    /** A later run cancels and awaits the earlier one; the earlier one's end leaves the later one's slot. */
    @Test
    public void laterRunCancelsAndAwaitsEarlierAndKeepsItsSlot() {
        AtomicReference<TaskHolder> running = new AtomicReference<>();
        CompletableDeferred<Object> gate = CompletableDeferredKt.CompletableDeferred(null);
        Job[] first = new Job[1];
        boolean[] firstDoneAtStart = new boolean[1];
        first[0] = launch(new LatestTaskRunner<>(scope -> "first", running,
                (value, completion) -> DelayKt.awaitCancellation(completion)));
        assertSame(first[0], running.get().getDeferred());

        Job second = launch(new LatestTaskRunner<>(scope -> "second", running, (value, completion) -> {
            assertEquals("second", value);
            // Recorded when the second task's body starts. It shows the earlier job had already
            // finished by then, not merely been asked to cancel.
            firstDoneAtStart[0] = first[0].isCompleted();
            return gate.await(completion);
        }));
        assertTrue(first[0].isCancelled());
        assertTrue(firstDoneAtStart[0]);
        assertSame(second, running.get().getDeferred());

        // Completing the gate lets the second task return. On the unconfined dispatcher it resumes
        // right here, so its completion and the emptied slot can be asserted on the next lines.
        gate.complete("done");
        assertTrue(second.isCompleted());
        assertFalse(second.isCancelled());
        assertNull(running.get());
    }
}
