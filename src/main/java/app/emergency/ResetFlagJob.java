/*
 * Coroutine body that saves the enabled flag as false through the view model's settings. q makes a
 * fresh copy for each launch, invoke runs it with Unit, and s ends in one pass without suspending.
 */
package app.emergency;

import app.coroutine.Continuation;

import app.settings.SaveEnabledAction;
import suspend.SuspendLambda;
import app.location.ui.ResultUtils;

/** After tracking stops: clears the enabled flag (start_on_boot). */
public final class ResetFlagJob extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final TrackerViewModel viewModel;

    public ResetFlagJob(TrackerViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation q(Continuation completion, Object scope) {
        return new ResetFlagJob(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetFlagJob) q((Continuation) completion, scope)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object s(Object result) {
        ResultUtils.throwOnFailure(result);
        // The opposite of DisableTrackingAction, which saves true through the same action type.
        viewModel.settings.save(new SaveEnabledAction(false, null));
        return kotlin.Unit.INSTANCE;
    }
}
