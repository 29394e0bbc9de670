// Stand-in for Compose runtime helpers: Updater.set, mutableStateOf, LaunchedEffect with two keys or one, and the close of one replace group that opens the next.
package runtime;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static void set(Object value, Object setter, app.runtime.Composer composer) {
        composer.apply(value, setter);
    }

    public static SnapshotMutableState mutableStateOf(Object value, RuntimeMarker policy) {
        // Any policy that is not an EqualityPolicy becomes structural equality here; Compose would
        // use the policy it is given.
        return (SnapshotMutableState) SnapshotStates.mutableStateOf(value, policy instanceof EqualityPolicy ? (EqualityPolicy) policy : null);
    }

    public static void launchedEffect(Object key1, Object key2, Object block, app.runtime.Composer composer) {
        Effects.launchedEffect(new Object[]{key1, key2}, block, composer);
    }

    public static void launchedEffect(Object key, Object block, app.runtime.Composer composer) {
        Effects.launchedEffect(new Object[]{key}, block, composer);
    }

    /** Closes the current replace group, opens the next one and reads its remembered value. */
    public static Object nextReplaceGroup(app.runtime.Composer composer, boolean isNode, int key) {
        composer.end(isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
