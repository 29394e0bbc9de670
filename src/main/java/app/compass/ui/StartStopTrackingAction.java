/*
 * Click handler that makes no decision itself: on each run it packs its captured view model,
 * tracking flag, three permission handles and two states into a new TrackingToggleTask. It then
 * passes that task to launcher.invoke, so the launcher decides when the start or stop logic runs.
 */
package app.compass.ui;

import app.emergency.TrackerViewModel;

import app.runtime.MutableState;

import app.functions.LazyListFunction;

import app.functions.ZeroArgFunction;

import kotlin.Unit;

import app.permissions.Task;

import app.permissions.Cancellable;

public final class StartStopTrackingAction implements ZeroArgFunction {
    public final LazyListFunction launcher;
    public final TrackerViewModel viewModel;
    public final boolean trackingEnabled;
    public final Task locationPermission;
    public final Cancellable backgroundPermission;
    public final Cancellable notificationPermission;
    public final MutableState trackingState;
    public final MutableState serviceState;

    public StartStopTrackingAction(LazyListFunction launcher, TrackerViewModel viewModel, boolean trackingEnabled, Task locationPermission, Cancellable backgroundPermission, Cancellable notificationPermission, MutableState trackingState, MutableState serviceState) {
        this.launcher = launcher;
        this.viewModel = viewModel;
        this.trackingEnabled = trackingEnabled;
        this.locationPermission = locationPermission;
        this.backgroundPermission = backgroundPermission;
        this.notificationPermission = notificationPermission;
        this.trackingState = trackingState;
        this.serviceState = serviceState;
    }

    @Override
    public final Object run() {
        TrackerViewModel viewModel = this.viewModel;
        Task locationPermission = this.locationPermission;
        MutableState trackingState = this.trackingState;
        MutableState serviceState = this.serviceState;
        boolean trackingEnabled = this.trackingEnabled;
        Cancellable backgroundPermission = this.backgroundPermission;
        Cancellable notificationPermission = this.notificationPermission;
        // The arguments move into the task's slots by position: locationPermission becomes its
        // stopCallback, backgroundPermission and notificationPermission become the primary and
        // secondary permissions, trackingState is read as activeState and serviceState becomes
        // runningState.
        TrackingToggleTask task = new TrackingToggleTask(viewModel, trackingEnabled, locationPermission, backgroundPermission, notificationPermission, trackingState, serviceState);
        LazyListFunction launcher = this.launcher;
        launcher.invoke(task);
        return Unit.INSTANCE;
    }
}
