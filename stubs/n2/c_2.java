// Stand-in for Accompanist's MultiplePermissionsState under its short name: a group of runtime permissions asked for together.
package n2;

import java.util.ArrayList;
import java.util.List;

public class c_2 implements app.permissions.Task, app.runtime.Composer.Forgettable {
    public final List<f_2> permissions;

    public c_2(List<f_2> permissions) {
        this.permissions = permissions;
    }

    public boolean allPermissionsGranted() {
        boolean all = true;
        for (f_2 state : permissions) {
            all &= app.location.ui.PermissionChecks.isGranted(state.getStatus());
        }
        return all;
    }

    /** Asks for those of the group not granted yet, in one request. */
    @Override
    public void request() {
        List<String> missing = new ArrayList<>();
        for (f_2 state : permissions) {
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
        for (f_2 state : permissions) {
            state.onForgotten();
        }
    }
}
