// Stand-in for Accompanist's MultiplePermissionsState: a group of runtime permissions asked for together.
package app.permissions;

import java.util.ArrayList;
import java.util.List;

public class MutableMultiplePermissionsState implements Task, app.runtime.Composer.Forgettable {
    public final List<MutablePermissionState> permissions;

    public MutableMultiplePermissionsState(List<MutablePermissionState> permissions) {
        this.permissions = permissions;
    }

    public boolean allPermissionsGranted() {
        boolean all = true;
        for (MutablePermissionState state : permissions) {
            all &= app.location.ui.PermissionChecks.isGranted(state.getStatus());
        }
        return all;
    }

    /** Asks for those of the group not granted yet, in one request. */
    @Override
    public void request() {
        List<String> missing = new ArrayList<>();
        for (MutablePermissionState state : permissions) {
            if (!app.location.ui.PermissionChecks.isGranted(state.getStatus())) {
                missing.add(state.permission);
            }
        }
        if (!missing.isEmpty()) {
            permissions.get(0).activity.requestPermissions(missing.toArray(new String[0]), Permissions.REQUEST_CODE);
        }
    }

    @Override
    public void onForgotten() {
        for (MutablePermissionState state : permissions) {
            state.onForgotten();
        }
    }
}
