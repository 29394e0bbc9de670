// Stand-in for Kotlin's SuspendLambda in the shape the effect blocks use: create() binds a copy, resumeWith(result) runs the body.
package coroutine;

import continuation.Resumable;

public abstract class SuspendBlock implements Resumable {
    public final int arity;
    public final Resumable completion;

    public SuspendBlock(int arity, Resumable completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Resumable create(Resumable completion, Object value);
}
