/*
 * A coroutine body that collects the settings flow at index 8 for as long as the coroutine runs.
 * It passes each emitted value to an EventForwarder of kind 1 bound to the view model. invoke
 * copies the task through q and runs s, which starts the collection.
 */
package app.emergency;

import app.coroutine.Continuation;
import suspend.SuspendLambda;
import app.location.ui.ResultUtils;

/** Hands each stored speed unit (SettingsCollector index 8) to the model through EventForwarder kind 1. */
public final class StartSecondaryObserver extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final TrackerViewModel viewModel;

    public StartSecondaryObserver(TrackerViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation q(Continuation completion, Object scope) {
        return new StartSecondaryObserver(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartSecondaryObserver) q((Continuation) completion, scope)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object s(Object result) {
        ResultUtils.throwOnFailure(result);
        // collect gets this as its continuation. Its return value is passed back unchanged, so a
        // suspended collection suspends the caller too.
        return viewModel.settings.flowOf(8).collect(new EventForwarder(viewModel, 1), this);
    }
}
