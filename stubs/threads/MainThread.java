// Stand-in for CameraX's Threads.checkMainThread.
package threads;

import android.os.Looper;

public final class MainThread {
    private MainThread() {
    }

    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
