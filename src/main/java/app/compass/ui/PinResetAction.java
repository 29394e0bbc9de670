/*
 * Click action for the lock button of the PIN top bar. When the captured Boolean state is true, it
 * shows the dialog and sets a second holder to null. Otherwise it launches a SignalFetchOperation
 * in the view model's scope and returns without waiting for it.
 */
package app.compass.ui;

import app.emergency.SignalFetchOperation;
import app.emergency.TrackerViewModel;
import app.location.ui.LocationComposables;

import androidx.lifecycle.LifecycleHelpers;

import functions.ZeroArgFunction;

import launch.Launcher;

import runtime.MutableValue;

/**
 * When the flag is set, shows the dialog and clears the error state;
 * otherwise starts the fetch job in the view model's scope.
 */
public final class PinResetAction implements ZeroArgFunction {
        public final TrackerViewModel viewModel;
    public final MutableValue pinState;
    public final MutableValue visibleState;
    public final MutableValue errorFlag;
    public PinResetAction(TrackerViewModel viewModel, MutableValue pinState, MutableValue visibleState, MutableValue errorFlag) {this.viewModel = viewModel;this.pinState = pinState;
        this.visibleState = visibleState;
        this.errorFlag = errorFlag;}

    @Override
    public final Object invoke() {
        // The holder must contain a non-null Boolean, since its value is unboxed directly for the
        // test.
        if ((Boolean) this.pinState.getValue()) {
            LocationComposables.setVisible(this.visibleState, true); this.errorFlag.setValue(null);
        } else {
            TrackerViewModel vm = this.viewModel;
            Launcher.launch(LifecycleHelpers.getViewModelScope(vm), null, null, new SignalFetchOperation(vm, null), 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
