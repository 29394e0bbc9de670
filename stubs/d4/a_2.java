// Stand-in for Kotlin's COROUTINE_SUSPENDED marker under another short name; joined to intrinsics.CoroutineSingletons.
package d4;

import intrinsics.CoroutineSingletons;

public final class a_2 {
    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private a_2() {
    }
}
