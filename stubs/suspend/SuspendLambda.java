// Stand-in for Kotlin's SuspendLambda: a suspend block that create()s a fresh frame per run.
package suspend;

import app.coroutine.Continuation;

public abstract class SuspendLambda extends ContinuationImpl {
    public final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }

    /** A copy bound to completion, with value as its receiver; a lambda overrides one of create and q. */
    public Continuation create(Continuation completion, Object value) {
        return q(completion, value);
    }

    public Continuation q(Continuation completion, Object value) {
        return create(completion, value);
    }
}
