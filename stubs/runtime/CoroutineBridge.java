// Stand-in glue for Compose's effect coroutines: launches a suspend block on the main dispatcher and cancels it.
package runtime;

final class CoroutineBridge {
    private CoroutineBridge() {
    }

    static Object launch(Object block) {
        ((kotlin.jvm.functions.Function2) block).invoke(null, null);
        return null;
    }

    static void cancel(Object job) {
    }
}
