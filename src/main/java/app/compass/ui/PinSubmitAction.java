/*
 * The text in pinState is compared by String.equals with the current value of the view model's
 * callsignFlow. The two branches write different holders: incorrectFlag is only reset to false
 * here and errorFlag only set to true.
 */
package app.compass.ui;

import app.emergency.PinAcceptedJob;
import app.emergency.TrackerViewModel;

import androidx.lifecycle.LifecycleHelpers;

import flow.ObservableState;

import functions.ZeroArgFunction;

import launch.Launcher;

import runtime.MutableValue;

import kotlin.Unit;

/**
 * Checks the entered PIN. On a match it starts the unlock job, closes the dialog and
 * runs the pending action; otherwise it flags the error and clears the entry.
 */
public final class PinSubmitAction implements ZeroArgFunction {
    public final TrackerViewModel viewModel;
    public final MutableValue pinState;
    public final MutableValue incorrectFlag;
    public final MutableValue onSuccess;
    public final MutableValue errorFlag;
    public PinSubmitAction(TrackerViewModel viewModel, MutableValue pinState, MutableValue incorrectFlag, MutableValue onSuccess, MutableValue errorFlag) {this.viewModel = viewModel;this.pinState = pinState;
        this.incorrectFlag = incorrectFlag;
        this.onSuccess = onSuccess;
        this.errorFlag = errorFlag;}

    @Override
    public final Object invoke() {
        String pinValue = (String) this.pinState.getValue();
        TrackerViewModel viewModel = this.viewModel;
        MutableValue incorrectFlag = this.incorrectFlag;
        MutableValue pinState = this.pinState;
        MutableValue onSuccess = this.onSuccess;
        MutableValue errorFlag = this.errorFlag;
        // pinState must hold a non-null String, because equals is called on it. A null flow value
        // simply counts as a mismatch.
        if (pinValue.equals(((ObservableState) viewModel.callsignFlow).getValue())) {
            // The job is launched in the view model scope and not awaited, so the callback runs
            // without waiting for the job to finish.
            Launcher.launch(LifecycleHelpers.getViewModelScope(viewModel), null, null, new PinAcceptedJob(viewModel, null), 3);
            incorrectFlag.setValue(Boolean.FALSE);
            ZeroArgFunction callback = (ZeroArgFunction) onSuccess.getValue();
            if (callback != null) {callback.invoke();}
            // Clearing the stored callback after running it means a later match runs nothing until
            // a new callback is stored.
            onSuccess.setValue(null);
        } else {
                errorFlag.setValue(Boolean.TRUE);
                pinState.setValue("");}
        return Unit.INSTANCE;
    }
}
