/*
 * A coroutine body that collects the settings flow at index 7 for the coroutine's lifetime. It
 * passes every emitted value to an EventForwarder of kind 0 on the view model. It follows the same
 * q, invoke and s path as its index 8 counterpart.
 */
package app.emergency;

import app.coroutine.Continuation;
import suspend.SuspendLambda;
import app.location.ui.ResultUtils;

/** Hands each stored coordinate format (SettingsCollector index 7) to the model through EventForwarder kind 0. */
public final class StartStateObserver extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final TrackerViewModel viewModel;

    public StartStateObserver(TrackerViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation q(Continuation completion, Object scope) {
        return new StartStateObserver(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartStateObserver) q((Continuation) completion, scope)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object s(Object result) {
        ResultUtils.throwOnFailure(result);
        // The result of collect is returned as is. While the flow keeps emitting, this coroutine
        // stays suspended here.
        return viewModel.settings.flowOf(7).collect(new EventForwarder(viewModel, 0), this);
    }
}
