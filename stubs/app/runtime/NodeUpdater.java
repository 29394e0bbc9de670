// Stand-in for Compose's Updater.set: applies a value to the node being built.
package app.runtime;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(Object value, Object setter, Composer composer) {
        // Compose's Updater.set applies only while inserting or when the value differs from the
        // remembered one; here every call goes on to composer.apply.
        composer.apply(value, setter);
    }
}
