/*
 * Continuation for an EnrollmentService suspend call: label records the resume point and result
 * the resumed value, and invokeSuspend hands this object back to service.execute with a null first
 * argument.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReconnectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EnrollmentService service;
    
    public ReconnectContinuation(EnrollmentService service, Continuation<Object> $completion) {
        super($completion);
        this.service = service;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull()
    java.lang.Object $result) {
        // Saved before re-entering execute, which receives it only through this object.
        this.result = $result;
        // The sign bit tells the state machine that it is being resumed.
        label |= 0x80000000;
        return service.execute(null, this);
    }
}
