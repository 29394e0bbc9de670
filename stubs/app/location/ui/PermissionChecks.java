// Stand-in for Accompanist's PermissionStatus.isGranted under another name.
package app.location.ui;

public final class PermissionChecks {
    private PermissionChecks() {
    }

    public static boolean isGranted(Object status) {
        return Boolean.TRUE.equals(status);
    }
}
