// Stand-in for Accompanist's PermissionState under another name: one permission's status and its request.
package app.permissions;

public interface Cancellable extends tasks.Cancellable {
    /** Boolean.TRUE when granted; see app.location.ui.PermissionChecks. */
    Object getStatus();

    void launchRequest();

    @Override
    default void cancel() {
        launchRequest();
    }
}
