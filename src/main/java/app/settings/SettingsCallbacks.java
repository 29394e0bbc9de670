/*
 * Builds the main screen's shared states in one constructor call during composition. Four of them
 * follow the view model's flows, and the rest are local states, remembered with their start
 * values. Other parts read and write the public fields, and guard is a ScanLauncher built over
 * locked, pending and pinDialog.
 */
package app.settings;

import app.emergency.TrackerViewModel;
import app.location.ui.LocationScreens;
import app.scanner.ScanLauncher;

import runtime.SnapshotMutableState;

import runtime.ComposeSession;
import runtime.FlowStates;

/**
 * The states the main screen shares with its top bar, its PIN guard and the screens and dialogs
 * they open, remembered at the call site; guard runs an action at once, or while the app is locked
 * keeps it pending behind the PIN dialog.
 */
public final class SettingsCallbacks {
    public final SnapshotMutableState locked;
    public final SnapshotMutableState pin;
    public final SnapshotMutableState serverList;
    public final SnapshotMutableState connections;
    public final SnapshotMutableState pinDialog;
    public final SnapshotMutableState pending;
    public final SnapshotMutableState pinEntry;
    public final SnapshotMutableState pinError;
    public final SnapshotMutableState pinSettings;
    public final SnapshotMutableState newPin;
    public final SnapshotMutableState servers;
    public final SnapshotMutableState addServer;
    public final SnapshotMutableState selectedId;
    public final SnapshotMutableState removeId;
    public final SnapshotMutableState enrollment;
    public final SnapshotMutableState config;
    public final ScanLauncher guard;

    /**
     * Runs during composition, since it collects flows and remembers states through the composer
     * it is given.
     */
    public SettingsCallbacks(TrackerViewModel viewModel, ComposeSession composer) {
        // The first four fields track the view model's flows and change when those flows emit.
        this.locked = FlowStates.collectAsState(viewModel.flagFlow, composer);
        this.pin = FlowStates.collectAsState(viewModel.callsignFlow, composer);
        this.serverList = FlowStates.collectAsState(viewModel.settingsFlow, composer);
        this.connections = FlowStates.collectAsState(viewModel.connectionState, composer);
        // Dialog and screen flags start false, the text entries empty, and the selections and
        // pending action null, so nothing is open or chosen on first show.
        this.pinDialog = LocationScreens.remember(Boolean.FALSE, composer);
        this.pending = LocationScreens.remember(null, composer);
        this.pinEntry = LocationScreens.remember("", composer);
        this.pinError = LocationScreens.remember(Boolean.FALSE, composer);
        this.pinSettings = LocationScreens.remember(Boolean.FALSE, composer);
        this.newPin = LocationScreens.remember("", composer);
        this.servers = LocationScreens.remember(Boolean.FALSE, composer);
        this.addServer = LocationScreens.remember(Boolean.FALSE, composer);
        this.selectedId = LocationScreens.remember(null, composer);
        this.removeId = LocationScreens.remember(null, composer);
        this.enrollment = LocationScreens.remember(Boolean.FALSE, composer);
        this.config = LocationScreens.remember(null, composer);
        // guard is built last, from the locked, pending and pinDialog states above, so it holds
        // the same objects the other users of these fields see.
        this.guard = new ScanLauncher(locked, pending, pinDialog, 1);
    }
}
