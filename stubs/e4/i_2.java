// Stand-in for Kotlin's SuspendLambda under another short name; joined to e4.SuspendLambda.
package e4;

import app.coroutine.Continuation;

public abstract class i_2 extends SuspendLambda {
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }
}
