// Stand-in for kotlinx.coroutines' SchedulerCoroutineDispatcher, the Default and IO dispatchers: a small thread pool.
package scheduling;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import coroutines.CoroutineDispatcher;

public class SchedulerCoroutineDispatcher extends CoroutineDispatcher {
    /**
     * Default and IO share these four threads; kotlinx.coroutines sizes Default by CPU cores and
     * lets IO use up to 64.
     */
    private static final ScheduledExecutorService POOL = Executors.newScheduledThreadPool(4, block -> {
        Thread thread = new Thread(block, "coroutine-worker");
        thread.setDaemon(true);
        return thread;
    });

    /** Dispatchers.Default. */
    public static final SchedulerCoroutineDispatcher DEFAULT = new DefaultScheduler();

    @Override
    public void dispatch(Runnable block) {
        POOL.execute(block);
    }

    @Override
    public void dispatchLater(long delayMillis, Runnable block) {
        POOL.schedule(block, delayMillis, TimeUnit.MILLISECONDS);
    }
}
