// Stand-in for Kotlin's SuspendLambda under another name; joined to suspend.SuspendLambda.
package app.suspend;

import app.coroutine.Continuation;

public abstract class SuspendBlock extends suspend.SuspendLambda {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
