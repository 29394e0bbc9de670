/*
 * Checks that ServiceConnectionTracker refuses to bind a service whose package is installed but
 * flagged as stopped. It still binds when the package is unknown to the package manager or is this
 * app's own, and unbinding must not let the platform's IllegalArgumentException escape.
 */
package connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import binding.ServiceConnectionCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServiceConnectionTrackerTest {

    @Test
    public void refusesStoppedPackagesButBindsUnknownAndRunningOnes() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "org.example.stopped";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = stopped.packageName;
        // FLAG_STOPPED is what makes the tracker refuse this package below.
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(stopped);
        ServiceConnectionCallback conn = new ServiceConnectionCallback() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {}

            @Override
            public void onServiceDisconnected(ComponentName name) {}
        };
        ServiceConnectionTracker tracker = new ServiceConnectionTracker();

        // A refusal returns false before any bind reaches the context, so no connection is
        // recorded.
        assertFalse(tracker.bindService(app, "test", component("org.example.stopped"), conn, null));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        // A package the package manager does not know is still bound, as is this app's own; these
        // two binds are the two connections counted below.
        assertTrue(tracker.bindService(app, "test", component("org.example.absent"), conn, null));
        assertTrue(tracker.bindService(app, "test", component(app.getPackageName()), conn, null));
        assertEquals(2, shadowOf(app).getBoundServiceConnections().size());
        // From here, unbindService on the context throws, so the test passes only if
        // tracker.unbindService catches the exception.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        tracker.unbindService(app, conn);
    }

    private static Intent component(String pkg) {
        return new Intent().setComponent(new ComponentName(pkg, pkg + ".Service"));
    }
}
