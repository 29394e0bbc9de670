// Stand-in for kotlinx.coroutines' Default and IO dispatchers under a short name: a small thread pool.
package D4;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class d_2 extends e_2 {
    private static final ScheduledExecutorService POOL = Executors.newScheduledThreadPool(4, block -> {
        Thread thread = new Thread(block, "coroutine-worker");
        thread.setDaemon(true);
        return thread;
    });

    /** Dispatchers.Default. */
    public static final d_2 c = new scheduling.DefaultScheduler();

    @Override
    public void dispatch(Runnable block) {
        POOL.execute(block);
    }

    @Override
    public void dispatchLater(long delayMillis, Runnable block) {
        POOL.schedule(block, delayMillis, TimeUnit.MILLISECONDS);
    }
}
