// Stand-in for Accompanist's MutablePermissionState: one runtime permission, checked with checkSelfPermission and asked for through the activity's requestPermissions.
package app.permissions;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MutablePermissionState implements Cancellable, app.runtime.Composer.Forgettable, Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    public final String permission;
    /** Boolean.TRUE when granted; a snapshot state, so a change recomposes the screens that read it. */
    private final runtime.MutableState status;

    public MutablePermissionState(Activity activity, String permission) {
        this.activity = activity;
        this.permission = permission;
        this.status = runtime.SnapshotStates.mutableStateOf(check(), null);
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    private Boolean check() {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Checks the permission again (the user may have answered the request or changed it in the settings). */
    public void refresh() {
        status.setValue(check());
    }

    @Override
    public Object getStatus() {
        return status.getValue();
    }

    @Override
    public void launchRequest() {
        // The answer is never read from onRequestPermissionsResult: status changes only when
        // refresh runs, as on the next onActivityResumed, whereas Accompanist also takes the
        // result from its launcher's callback.
        activity.requestPermissions(new String[]{permission}, Permissions.REQUEST_CODE);
    }

    @Override
    public void onForgotten() {
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    /** Back from the permission dialog or the settings: the answer shows. */
    @Override
    public void onActivityResumed(Activity resumed) {
        if (resumed == activity) {
            refresh();
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle saved) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle out) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }
}
