/*
 * Makes sure a continuation's result is delivered once, whether it arrives before or after the
 * suspending caller asks for it. The result field starts as UNDECIDED and changes only through
 * compare-and-set. If resumeWith comes first, it stores the value and getOrThrow returns that
 * value synchronously. If getOrThrow comes first, it marks the field COROUTINE_SUSPENDED, and the
 * later resumeWith swaps in RESUMED and forwards the value to the delegate. A second resume throws
 * IllegalStateException.
 */
package app.coroutine;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import intrinsics.CoroutineSingletons;
import frames.CoroutineStackFrame;
import result.Failure;

public final class SafeContinuation
        implements Continuation, CoroutineStackFrame
{
    /**
     * Every state change goes through this updater's compareAndSet, so resumeWith and getOrThrow
     * racing on different threads agree on one winner.
     */
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation delegate;
    private volatile Object result;


    public SafeContinuation(Continuation delegate, CoroutineSingletons initialResult)
    {
        this.delegate = delegate;
        this.result = initialResult;
    }

    public final Object getOrThrow()
    {
        // The stored failure is rethrown without being declared
        try
        {
            Object obj = this.result;
            CoroutineSingletons uninitialized = CoroutineSingletons.UNDECIDED;
            if (obj == uninitialized)
            {
                AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                do
                {
                    // Winning this swap means no result has arrived yet, so the caller suspends
                    // and the value will later reach the delegate.
                    if (updater.compareAndSet(this, uninitialized, coroutineSuspended))
                    {
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                }
                while (updater.get(this) == uninitialized);
                // A concurrent resumeWith changed the field first, so its new contents are handled
                // below.
                obj = this.result;
            }

            // RESUMED means the value already went to the delegate, so the caller still reports
            // suspension.
            if (obj == CoroutineSingletons.RESUMED)
            {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            else
            {
                if (obj instanceof Failure)
                {
                    throw ((Failure)obj).exception;
                }

                return obj;
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final CoroutineStackFrame getCallerFrame()
    {
        Continuation continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame)
        {
            return (CoroutineStackFrame)continuation;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext()
    {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object result)
    {
        while (true)
        {
            Object obj = this.result;
            CoroutineSingletons uninitialized = CoroutineSingletons.UNDECIDED;
            if (obj == uninitialized)
            {
                AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
                do
                {
                    // The result arrived before getOrThrow, so it is only stored for getOrThrow to
                    // return, and the delegate is not called.
                    if (updater.compareAndSet(this, uninitialized, result))
                    {
                        return;
                    }
                }
                while (updater.get(this) == uninitialized);
                continue;
            }
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any other state means a result was already stored or forwarded.
            if (obj != coroutineSuspended)
            {
                throw new IllegalStateException("Already resumed");
            }
            AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
            CoroutineSingletons coroutineResumed = CoroutineSingletons.RESUMED;
            do
            {
                // Only the thread that flips SUSPENDED to RESUMED forwards the result, so the
                // delegate is resumed once.
                if (updater.compareAndSet(this, coroutineSuspended, coroutineResumed))
                {
                    this.delegate.resumeWith(result);
                    return;
                }
            }
            while (updater.get(this) == coroutineSuspended);
        }
    }

    @Override
    public final String toString()
    {
        return "SafeContinuation for " + this.delegate;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
