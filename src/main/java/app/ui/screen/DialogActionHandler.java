/*
 * In one click, launches the server removal in the view model's scope and clears the dialog state.
 */
package app.ui.screen;

import app.emergency.RemoveEntryByKeyJob;
import app.emergency.TrackerViewModel;

import androidx.lifecycle.LifecycleHelpers;

import coroutines.CoroutineLauncher;

import functions.ZeroArgFunction;

import runtime.SnapshotMutableState;

import kotlin.Unit;

/** The remove-server dialog's Remove: kind 2 removes the server by id and closes the dialog. */
public final class DialogActionHandler implements ZeroArgFunction {
    public final TrackerViewModel viewModel;
    public final String serverId;
    public final SnapshotMutableState serverIdState;
    public final int kind;

    public DialogActionHandler(TrackerViewModel viewModel, String serverId, SnapshotMutableState serverIdState, int kind) {
        this.viewModel = viewModel;
        this.serverId = serverId;
        this.serverIdState = serverIdState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The view model's scope runs the job, not the composition's, so the removal carries on
        // after the dialog leaves the screen.
        CoroutineLauncher.launch(LifecycleHelpers.getViewModelScope(viewModel), null, null, new RemoveEntryByKeyJob(viewModel, serverId, null), 3);
        // Cleared right after launching, without waiting for the removal to finish.
        serverIdState.setValue(null);
        return Unit.INSTANCE;
    }
}
