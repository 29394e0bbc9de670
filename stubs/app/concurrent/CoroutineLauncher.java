// Stand-in for kotlinx.coroutines' builders: launch, CoroutineScope (createScope), SupervisorJob, delay.
package app.concurrent;

import app.coroutine.Continuation;
import app.coroutine.CoroutineContext;
import suspend.ContinuationImpl;
import suspend.SuspendLambda;
import intrinsics.CoroutineSingletons;
import job.Job;
import java.util.concurrent.CancellationException;
import result.Failure;
import coroutines.CoroutineDispatcher;
import scheduling.SchedulerCoroutineDispatcher;
import coroutines.ContextScope;

public class CoroutineLauncher {
    protected CoroutineLauncher() {
    }

    /** launch: runs block(scope) as a child job of the scope's job, on the context's dispatcher. */
    public static Job launch(coroutines.CoroutineScope scope, CoroutineContext context, Object start, kotlin.jvm.functions.Function2 block, int flags) {
        CoroutineContext parentContext = scope.getCoroutineContext();
        if (context != null) parentContext = parentContext.plus(context);
        Job job = new Job((Job) parentContext.get(Job.KEY));
        CoroutineContext jobContext = parentContext.plus(job);
        ContextScope receiver = new ContextScope(jobContext);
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
    public static ContextScope createScope(CoroutineContext context) {
        return new ContextScope(context.get(Job.KEY) != null ? context : context.plus(new Job(null)));
    }

    /** SupervisorJob(). */
    public static Job supervisorJob() {
        return new Job(null);
    }

    /** The dispatcher of context; Default when it names none. */
    public static CoroutineDispatcher dispatcher(CoroutineContext context) {
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) context.get(CoroutineDispatcher.KEY);
        return dispatcher != null ? dispatcher : SchedulerCoroutineDispatcher.DEFAULT;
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
        Job job = (Job) continuation.getContext().get(Job.KEY);
        return job != null && job.isCancelled() ? new Failure(new CancellationException("Job was cancelled")) : result;
    }
}
