// Stand-in for Compose runtime helpers under a short name: Updater.set (R), mutableStateOf (K) and LaunchedEffect with two keys (e) or one (f).
package q0;

public final class d_2 {
    private d_2() {
    }

    public static void R(Object value, Object setter, app.runtime.Composer composer) {
        composer.apply(value, setter);
    }

    public static U_2 K(Object value, O_2 policy) {
        return (U_2) runtime.SnapshotStates.mutableStateOf(value, policy instanceof runtime.EqualityPolicy ? (runtime.EqualityPolicy) policy : null);
    }

    public static void e(Object key1, Object key2, Object block, app.runtime.Composer composer) {
        runtime.Effects.launchedEffect(new Object[]{key1, key2}, block, composer);
    }

    public static void f(Object key, Object block, app.runtime.Composer composer) {
        runtime.Effects.launchedEffect(new Object[]{key}, block, composer);
    }
}
