/*
 * A coroutine body that saves a SaveFlagAction with the value true to the settings store. invoke
 * copies the task through q with the caller's continuation and runs s on that copy.
 */
package app.emergency;

import app.coroutine.Continuation;

import app.settings.SaveFlagAction;
import suspend.SuspendLambda;
import app.location.ui.ResultUtils;

/** With no PIN dialog to show: sets the stored lock flag (flagFlow). */
public final class SignalFetchOperation extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final TrackerViewModel viewModel;

    public SignalFetchOperation(TrackerViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation q(Continuation completion, Object scope) {
        return new SignalFetchOperation(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SignalFetchOperation) q((Continuation) completion, scope)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object s(Object result) {
        ResultUtils.throwOnFailure(result);
        // The flag is always saved as true. Nothing in this task ever sets it back to false.
        viewModel.settings.save(new SaveFlagAction(true, null));
        return kotlin.Unit.INSTANCE;
    }
}
