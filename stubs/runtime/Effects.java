// Stand-in for Compose's LaunchedEffect: after the pass its block starts in a coroutine on the main looper, again when a key changes; leaving the composition cancels it.
package runtime;

public final class Effects {
    private Effects() {
    }

    /** The running block of one LaunchedEffect call site, kept in its slot. */
    static final class Running implements app.runtime.Composer.Forgettable {
        Object job;

        @Override
        public void onForgotten() {
            CoroutineBridge.cancel(job);
        }
    }

    public static void launchedEffect(Object[] keys, Object block, app.runtime.Composer composer) {
        composer.startGroup("LaunchedEffect");
        boolean changed = false;
        for (Object key : keys) {
            changed |= composer.changed(key);
        }
        Object kept = composer.rememberedValue();
        if (changed || !(kept instanceof Running)) {
            Running running = new Running();
            composer.updateRememberedValue(running);
            composer.afterPass(() -> running.job = CoroutineBridge.launch(block));
        }
        composer.endGroup();
    }
}
