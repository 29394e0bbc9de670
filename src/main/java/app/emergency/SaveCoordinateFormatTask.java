/*
 * A coroutine body that saves the chosen coordinate format to the settings store. invoke makes a
 * fresh copy through q, bound to the caller's continuation, and runs s on that copy at once. s
 * checks the incoming result for failure, then saves a SaveEnumNameAction built from format. Each
 * launch writes the format once and then completes with Unit.
 */
package app.emergency;

import app.coroutine.Continuation;

import app.settings.CoordinateFormat;
import app.settings.SaveEnumNameAction;
import suspend.SuspendLambda;
import app.location.ui.ResultUtils;

/** Stores the chosen coordinate format. */
public final class SaveCoordinateFormatTask extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final TrackerViewModel viewModel;
    public final CoordinateFormat format;

    public SaveCoordinateFormatTask(TrackerViewModel viewModel, CoordinateFormat format, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.format = format;
    }

    @Override
    public final Continuation q(Continuation completion, Object scope) {
        return new SaveCoordinateFormatTask(viewModel, format, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // q is called before s so that each run uses its own copy tied to completion, not the
        // shared prototype.
        return ((SaveCoordinateFormatTask) q((Continuation) completion, scope)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object s(Object result) {
        // A failed resumption result is thrown here, before anything is saved.
        ResultUtils.throwOnFailure(result);
        viewModel.settings.save(new SaveEnumNameAction(format, null));
        return kotlin.Unit.INSTANCE;
    }
}
