// Stand-in for Kotlin's SuspendLambda under another name; joined to e4.SuspendLambda.
package continuations;

import app.coroutine.Continuation;

public abstract class SuspendLambda extends e4.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
