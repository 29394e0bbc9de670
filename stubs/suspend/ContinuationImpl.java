// Stand-in for Kotlin's ContinuationImpl, the base of suspend-function frames: resumes in a loop.
package suspend;

import app.coroutine.Continuation;
import app.coroutine.CoroutineContext;
import app.coroutine.EmptyContext;
import frames.CoroutineStackFrame;
import intrinsics.CoroutineSingletons;
import result.Failure;

public abstract class ContinuationImpl implements Continuation, CoroutineStackFrame {
    public final Continuation completion;

    public ContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    /** The body: runs up to its next suspension and returns COROUTINE_SUSPENDED, or its result. */
    public Object invokeSuspend(Object result) {
        return s(result);
    }

    /** The body under its short name; a frame overrides one of the two. */
    public Object s(Object result) {
        return invokeSuspend(result);
    }

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyContext.instance;
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        return completion instanceof CoroutineStackFrame ? (CoroutineStackFrame) completion : null;
    }

    /** Runs the body; while it does not suspend, hands its outcome on to the completion, as Kotlin's frames do. */
    @Override
    public final void resumeWith(Object result) {
        ContinuationImpl frame = this;
        Object param = result;
        while (true) {
            Continuation next = frame.completion;
            Object outcome;
            try {
                outcome = frame.invokeSuspend(param);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return;
            } catch (Throwable thrown) {
                outcome = new Failure(thrown);
            }
            if (next instanceof ContinuationImpl) {
                frame = (ContinuationImpl) next;
                param = outcome;
            } else {
                // With no completion, a success is dropped and a failure goes to throwOnFailure,
                // whereas Kotlin's frame requires a completion and also releases its intercepted
                // continuation before handing the outcome on, which this stub never does.
                if (next != null) next.resumeWith(outcome);
                else if (outcome instanceof Failure) app.location.ui.ResultUtils.throwOnFailure(outcome);
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
