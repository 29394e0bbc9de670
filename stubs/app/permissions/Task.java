// Stand-in for Accompanist's MultiplePermissionsState under another name: request() asks for every permission of the group.
package app.permissions;

public interface Task extends tasks.Task {
    void request();

    @Override
    default void run() {
        request();
    }
}
