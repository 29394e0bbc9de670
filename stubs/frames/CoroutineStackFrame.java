// Stand-in for Kotlin's CoroutineStackFrame: a suspended frame that knows its caller's frame.
package frames;

public interface CoroutineStackFrame {
    /**
     * Only the caller frame is declared; Kotlin's interface also has getStackTraceElement.
     */
    CoroutineStackFrame getCallerFrame();
}
