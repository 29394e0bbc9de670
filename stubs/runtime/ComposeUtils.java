// Stand-in for Compose's Updater.set and updateChangedFlags under other names.
package runtime;

public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static void setNodeProperty(Object value, Object setter, app.runtime.Composer composer) {
        app.runtime.NodeUpdater.set(value, setter, composer);
    }

    /** Change flags handed on by a restart lambda; nothing here is skipped, so they pass unchanged. */
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
