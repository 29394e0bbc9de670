/*
 * Wraps two platform service calls: checking whether usage-stats access is granted and promoting a
 * tracking service to the foreground.
 */
package emergency;

import android.app.AppOpsManager;
import android.app.Notification;

import com.torravio.tracker.service.TrackingForegroundService;

public abstract class ServiceCompat {
    public static int checkUsageStatsOp(AppOpsManager appOpsManager, int uid, String packageName) {
        // Returns the app-op mode without throwing, so callers compare it against MODE_ALLOWED.
        return appOpsManager.unsafeCheckOpNoThrow("android:get_usage_stats", uid, packageName);
    }

    public static void startForegroundCompat(TrackingForegroundService service, Notification notification) {
        // Uses notification id 1 together with the foreground service type flag passed as the
        // third argument.
        service.startForeground(1, notification, 8);
    }
}
