// Stand-in for Kotlin's SuspendLambda under another name; joined to e4.SuspendLambda.
package app.suspend;

import app.coroutine.Continuation;

public abstract class SuspendBlock extends e4.SuspendLambda {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
