// Stand-in for kotlinx.coroutines' builders under their short names: launch (q), CoroutineScope (a), SupervisorJob (b), delay.
package w4;

import app.coroutine.Continuation;
import app.coroutine.CoroutineContext;
import suspend.ContinuationImpl;
import suspend.SuspendLambda;
import intrinsics.CoroutineSingletons;
import java.util.concurrent.CancellationException;
import result.Failure;

public class w_2 {
    protected w_2() {
    }

    /** launch: runs block(scope) as a child job of the scope's job, on the context's dispatcher. */
    public static h0_2 q(u_2 scope, CoroutineContext context, Object start, kotlin.jvm.functions.Function2 block, int flags) {
        CoroutineContext parentContext = scope.getCoroutineContext();
        if (context != null) parentContext = parentContext.plus(context);
        job.Job job = new job.Job((h0_2) parentContext.get(h0_2.KEY));
        CoroutineContext jobContext = parentContext.plus(job);
        B4.c_2 receiver = new B4.c_2(jobContext);
        Continuation completion = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return jobContext;
            }

            @Override
            public void resumeWith(Object result) {
                job.complete();
                if (result instanceof Failure && !(((Failure) result).exception instanceof CancellationException)) {
                    Thread thread = Thread.currentThread();
                    thread.getUncaughtExceptionHandler().uncaughtException(thread, ((Failure) result).exception);
                }
            }
        };
        dispatcher(jobContext).dispatch(() -> {
            if (!job.isActive()) return;
            if (block instanceof SuspendLambda) {
                ((ContinuationImpl) ((SuspendLambda) block).create(completion, receiver)).resumeWith(kotlin.Unit.INSTANCE);
                return;
            }
            Object outcome;
            try {
                outcome = block.invoke(receiver, completion);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return;
            } catch (Throwable thrown) {
                outcome = new Failure(thrown);
            }
            completion.resumeWith(outcome);
        });
        return job;
    }

    /** CoroutineScope(context): adds a job when the context has none. */
    public static B4.c_2 a(CoroutineContext context) {
        return new B4.c_2(context.get(h0_2.KEY) != null ? context : context.plus(new h0_2(null)));
    }

    /** SupervisorJob(). */
    public static h0_2 b() {
        return new h0_2(null);
    }

    /** The dispatcher of context; Default when it names none. */
    public static D4.e_2 dispatcher(CoroutineContext context) {
        D4.e_2 dispatcher = (D4.e_2) context.get(D4.e_2.KEY);
        return dispatcher != null ? dispatcher : D4.d_2.c;
    }

    /** Resumes continuation with result on its dispatcher; a cancelled job resumes it with a CancellationException. */
    public static void resume(Continuation continuation, Object result) {
        dispatcher(continuation.getContext()).dispatch(() -> continuation.resumeWith(outcomeFor(continuation, result)));
    }

    /** delay: suspends continuation and resumes it on its dispatcher after millis. */
    public static Object delay(long millis, Continuation continuation) {
        dispatcher(continuation.getContext()).dispatchLater(millis, () -> continuation.resumeWith(outcomeFor(continuation, kotlin.Unit.INSTANCE)));
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    private static Object outcomeFor(Continuation continuation, Object result) {
        h0_2 job = (h0_2) continuation.getContext().get(h0_2.KEY);
        return job != null && job.isCancelled() ? new Failure(new CancellationException("Job was cancelled")) : result;
    }
}
