// Stand-in for kotlinx.coroutines' Dispatchers: IO, Main (the Android main looper) and Default.
package coroutines;

import android.os.Handler;
import android.os.Looper;
import scheduling.SchedulerCoroutineDispatcher;

public class Dispatchers {
    public static final CoroutineDispatcher IO = scheduling.DefaultIoScheduler.INSTANCE;

    /** Dispatchers.Main: posts to the main looper. */
    public static final CoroutineDispatcher Main = new CoroutineDispatcher() {
        private Handler handler;

        private synchronized Handler handler() {
            // This Handler is synchronous, whereas kotlinx.coroutines' Dispatchers.Main posts
            // through an asynchronous Handler on the main looper.
            if (handler == null) handler = new Handler(Looper.getMainLooper());
            return handler;
        }

        @Override
        public void dispatch(Runnable block) {
            handler().post(block);
        }

        @Override
        public void dispatchLater(long delayMillis, Runnable block) {
            handler().postDelayed(block, delayMillis);
        }
    };

    public static final scheduling.DefaultScheduler DEFAULT = (scheduling.DefaultScheduler) SchedulerCoroutineDispatcher.DEFAULT;
}
