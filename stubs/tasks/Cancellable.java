// Stand-in for Accompanist's PermissionState request under another name: cancel() asks for the permission.
package tasks;

public interface Cancellable {
    void cancel();
}
