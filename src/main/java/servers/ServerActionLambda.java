/*
 * Runs one of two click actions for a server entry, chosen by which constructor set kind: removing
 * the server through the view model, or storing its id as the current selection.
 */
package servers;

import app.emergency.RemoveEntryByKeyJob;
import app.emergency.TrackerViewModel;

import app.settings.ServerConfig;

import androidx.lifecycle.LifecycleHelpers;

import coroutines.CoroutineLauncher;

import functions.ZeroArgFunction;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import runtime.SnapshotMutableState;

/**
 * Action helpers for server list operations.
 */
public final class ServerActionLambda implements ZeroArgFunction  {
    /**
     * Holds either the view model or the selection state, and invoke casts it according to kind.
     */
    public final Object sink;
    public final int kind;
    public final ServerConfig server;


    public ServerActionLambda(ServerConfig server, SnapshotMutableState onSelect) {
        this.kind=1;
        this.server = server;
        this.sink = onSelect;
    }




    public ServerActionLambda(TrackerViewModel viewModel, ServerConfig server)  {
        this.kind=0;
        this.sink = viewModel;
        this.server = server;
    }

    @Override
    public Object invoke () {
        switch (kind) {
            case 0:
                ServerConfig server0 = this.server;
                {
                    TrackerViewModel viewModel = (TrackerViewModel) sink;
                    String serverId = server0.id;
                    // Throws if the server id is null, before any removal job is started.
                    Intrinsics.checkNotNullParameter(serverId, "serverId");
                    // The removal runs as a coroutine in the view model's scope, so invoke returns
                    // at once without waiting for it to finish.
                    CoroutineLauncher.launch(LifecycleHelpers.getViewModelScope(viewModel),  null,  null, new RemoveEntryByKeyJob(viewModel, serverId, null) , 3);
                }
                return Unit.INSTANCE;
            default:
                SnapshotMutableState e = (SnapshotMutableState) sink;
                { String id = server.id; e.setValue(id); }
                return Unit.INSTANCE;
        }
    }
}
