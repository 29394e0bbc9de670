// Stand-in for Play services' availability helper under another name: whether a check's answer says the module is there.
package app.location.ui;

import availability.ModuleCheck;

public final class AvailabilityUtils {
    private AvailabilityUtils() {
    }

    public static boolean isAvailable(Object result) {
        return Integer.valueOf(ModuleCheck.SUCCESS).equals(result);
    }
}
