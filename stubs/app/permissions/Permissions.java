// Stand-in for Accompanist's rememberPermissionState and rememberMultiplePermissionsState: the states kept across passes of a composition in an activity.
package app.permissions;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class Permissions {
    static final int REQUEST_CODE = 0x7A;

    private Permissions() {
    }

    public static MutablePermissionState rememberPermissionState(String permission, app.runtime.Composer composer) {
        composer.startGroup("permission:" + permission);
        Object kept = composer.rememberedValue();
        if (!(kept instanceof MutablePermissionState)) {
            // The context is cast straight to Activity, so an Activity wrapped in a ContextWrapper
            // throws ClassCastException, unlike Accompanist, which unwraps wrappers to find the
            // activity.
            kept = new MutablePermissionState((Activity) composer.getContext(), permission);
            composer.updateRememberedValue(kept);
        }
        composer.endGroup();
        return (MutablePermissionState) kept;
    }

    public static MutableMultiplePermissionsState rememberMultiplePermissionsState(List<String> permissions, app.runtime.Composer composer) {
        composer.startGroup("permissions:" + permissions);
        Object kept = composer.rememberedValue();
        if (!(kept instanceof MutableMultiplePermissionsState)) {
            List<MutablePermissionState> states = new ArrayList<>();
            for (String permission : permissions) {
                states.add(new MutablePermissionState((Activity) composer.getContext(), permission));
            }
            kept = new MutableMultiplePermissionsState(states);
            composer.updateRememberedValue(kept);
        }
        composer.endGroup();
        return (MutableMultiplePermissionsState) kept;
    }
}
