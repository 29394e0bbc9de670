// Stand-in for Accompanist's PermissionStatus.isGranted under another name (isBlank); joined to app.location.ui.PermissionChecks.
package app.components;

public final class TextUtils {
    private TextUtils() {
    }

    public static boolean isBlank(Object status) {
        return app.location.ui.PermissionChecks.isGranted(status);
    }
}
