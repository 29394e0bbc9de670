// Stand-in for kotlinx.coroutines' Dispatchers under its short name: IO (a), Main (the Android main looper).
package w4;

import android.os.Handler;
import android.os.Looper;

public class C_2 {
    public static final D4.e_2 a = scheduling.DefaultIoScheduler.INSTANCE;

    /** Dispatchers.Main: posts to the main looper. */
    public static final D4.e_2 main = new D4.e_2() {
        private Handler handler;

        private synchronized Handler handler() {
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
}
