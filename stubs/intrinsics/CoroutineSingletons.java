// Stand-in for Kotlin's CoroutineSingletons: the suspended marker and SafeContinuation's states.
package intrinsics;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
