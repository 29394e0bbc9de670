// Stand-in for CameraX's Logger: writes to Android's log.
package logging;

import android.util.Log;

public final class CameraLog {
    private CameraLog() {
    }

    public static void log(String tag, String message, Throwable e) {
        Log.w(tag, message, e);
    }

    public static void logError(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
