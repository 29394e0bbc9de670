/*
 * A coroutine body that starts enrolment with a server for the given parameters. invoke copies the
 * task through q and runs s. s checks the result and hands off to the static enroll. enroll logs
 * the request, then passes params to a new EnrollmentService built from the view model's enrolment
 * and connection managers.
 */
package app.emergency;

import app.coroutine.Continuation;

import app.settings.EnrollmentParameters;
import suspend.SuspendLambda;
import app.location.ui.ResultUtils;

/** applyParams' job: hands the enrolment parameters to the enrolment flow. */
public final class StartLocationRequest extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final TrackerViewModel viewModel;
    public final EnrollmentParameters params;

    public StartLocationRequest(TrackerViewModel viewModel, EnrollmentParameters params, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.params = params;
    }

    @Override
    public final Continuation q(Continuation completion, Object scope) {
        return new StartLocationRequest(viewModel, params, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartLocationRequest) q((Continuation) completion, scope)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object s(Object result) {
        ResultUtils.throwOnFailure(result);
        // enroll takes this as its continuation but never suspends. It returns Unit directly, so s
        // finishes in one step.
        return enroll(viewModel, params, this);
    }

    /**
     * The one call point of the enrolment flow: app.settings.EnrollmentService runs the
     * steps for params here, driving viewModel.enrollmentManager.
     */
    public static Object enroll(TrackerViewModel viewModel, EnrollmentParameters params, Continuation completion) {
        // The log line carries only params.serverURL, not the rest of the parameters.
        viewModel.logRepository.info("Enrollment", "Enrollment requested for " + params.serverURL);
        // A new service is built on every call. Only the two managers it wraps are shared between
        // enrolments.
        new app.settings.EnrollmentService(viewModel.enrollmentManager, viewModel.connectionManager).enroll(params);
        return kotlin.Unit.INSTANCE;
    }
}
