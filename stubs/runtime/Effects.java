// Stand-in for Compose's LaunchedEffect: after the pass its block is launched on the main dispatcher, again (the old one cancelled) when a key changes; leaving the composition cancels it.
package runtime;

import app.concurrent.CoroutineLauncher;
import coroutines.Dispatchers;
import job.Job;

public final class Effects {
    private Effects() {
    }

    /** The job of one LaunchedEffect call site, kept in its slot. */
    static final class Running implements app.runtime.Composer.Forgettable {
        Job job;
        boolean forgotten;

        @Override
        public void onForgotten() {
            forgotten = true;
            if (job != null) {
                job.cancel();
            }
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
            composer.afterPass(() -> {
                if (!running.forgotten) {
                    // A first-commit effect block (coroutine.SuspendBlock) runs as create(completion).resumeWith(Unit).
                    kotlin.jvm.functions.Function2 body = block instanceof coroutine.SuspendBlock
                            ? (scope, c) -> ((coroutine.SuspendBlock) block).create(r -> r, scope).resumeWith(kotlin.Unit.INSTANCE)
                            : (kotlin.jvm.functions.Function2) block;
                    running.job = CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.Main), null, null, body, 0);
                }
            });
        }
        composer.endGroup();
    }
}
