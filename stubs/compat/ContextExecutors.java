// Stand-in for ContextCompat.getMainExecutor: runs work on the context's main thread.
package compat;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class ContextExecutors {
    private ContextExecutors() {
    }

    public static Executor mainExecutor(Context context) {
        return new Handler(context.getMainLooper())::post;
    }
}
