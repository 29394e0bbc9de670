/*
 * Coroutine body that resets the enrollment client's status, message and certificate flows to
 * their starting values, then optionally re-applies a captured configuration. invoke builds a
 * fresh copy through create and runs the body synchronously, since nothing in it suspends.
 */
package app.scanner;

import app.coroutine.Continuation;

import app.emergency.TrackerViewModel;

import app.enrollment.EnrollmentClient;

import app.settings.EnrollmentParameters;
import app.settings.EnrollmentState;

import app.location.ui.ResultUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

import coroutines.CoroutineScope;

import functions.ComposableFunction2;

import kotlin.Unit;

import suspend.SuspendLambda;

public final class ResetStateCoroutine extends SuspendLambda implements ComposableFunction2 {
    public final TrackerViewModel $store;
    /**
     * May be null; then the reset still happens but nothing is applied.
     */
    public final EnrollmentParameters $config;

    public ResetStateCoroutine(TrackerViewModel trackerViewModel, EnrollmentParameters enrollmentParameters, Continuation continuation) {
        super(2, continuation);
        this.$store = trackerViewModel;
        this.$config = enrollmentParameters;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ResetStateCoroutine coroutine = (ResetStateCoroutine) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The scope is ignored; the new instance keeps the same view model and config.
        return new ResetStateCoroutine(this.$store, this.$config, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result delivered on resume before any flow is touched.
        ResultUtils.throwOnFailure(obj);
        TrackerViewModel trackerViewModel = this.$store;
        EnrollmentClient enrollmentClient = trackerViewModel.enrollmentManager;
        MutableStateFlow mutableStateFlow = enrollmentClient.statusFlow;
        EnrollmentState enrollmentState = EnrollmentState.NOT_STARTED;
        // getClass() here only throws NullPointerException if the flow is null, before any value
        // is written.
        mutableStateFlow.getClass();
        // The status and message left by an earlier enrollment go back to not started and empty.
        mutableStateFlow.setValue(enrollmentState);
        MutableStateFlow mutableStateFlow2 = enrollmentClient.messageFlow;
        mutableStateFlow2.getClass();
        mutableStateFlow2.setValue("");
        // The certificate is cleared as well.
        enrollmentClient.certificateFlow.setValue(null);
        EnrollmentParameters enrollmentParameters = this.$config;
        // Both a non-null config and its auto-submit flag are required; the reset runs first, so
        // whatever applyParams writes afterwards is not overwritten by it.
        if (enrollmentParameters != null && enrollmentParameters.shouldAutoSubmit) {
            trackerViewModel.applyParams(enrollmentParameters);
        }
        return Unit.INSTANCE;
    }
}
