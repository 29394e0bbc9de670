// Stand-in for Accompanist's rememberPermissionState and rememberMultiplePermissionsState: the states kept across passes of a composition in an activity.
package n2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class Permissions {
    static final int REQUEST_CODE = 0x7A;

    private Permissions() {
    }

    public static f_2 rememberPermissionState(String permission, app.runtime.Composer composer) {
        composer.startGroup("permission:" + permission);
        Object kept = composer.rememberedValue();
        if (!(kept instanceof f_2)) {
            kept = new f_2((Activity) composer.getContext(), permission);
            composer.updateRememberedValue(kept);
        }
        composer.endGroup();
        return (f_2) kept;
    }

    public static c_2 rememberMultiplePermissionsState(List<String> permissions, app.runtime.Composer composer) {
        composer.startGroup("permissions:" + permissions);
        Object kept = composer.rememberedValue();
        if (!(kept instanceof c_2)) {
            List<f_2> states = new ArrayList<>();
            for (String permission : permissions) {
                states.add(new f_2((Activity) composer.getContext(), permission));
            }
            kept = new c_2(states);
            composer.updateRememberedValue(kept);
        }
        composer.endGroup();
        return (c_2) kept;
    }
}
