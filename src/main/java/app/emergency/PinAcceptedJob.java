/*
 * Coroutine body that saves the flag action with false through the view model's settings. q makes
 * a fresh copy for each launch, invoke runs it with Unit, and s ends in one pass with no
 * suspension.
 */
package app.emergency;

import app.coroutine.Continuation;

import app.settings.SaveFlagAction;
import suspend.SuspendLambda;
import app.location.ui.ResultUtils;

/** After the right PIN: clears the stored lock flag (flagFlow). */
public final class PinAcceptedJob extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final TrackerViewModel viewModel;

    public PinAcceptedJob(TrackerViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation q(Continuation completion, Object scope) {
        return new PinAcceptedJob(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PinAcceptedJob) q((Continuation) completion, scope)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object s(Object result) {
        ResultUtils.throwOnFailure(result);
        // This body runs no check of its own: every launch writes false.
        viewModel.settings.save(new SaveFlagAction(false, null));
        return kotlin.Unit.INSTANCE;
    }
}
