/*
 * Coroutine body that rewrites the stored server list without serverId and then drops that server
 * from the connection manager. q makes a fresh copy for each launch, and invoke runs s with Unit,
 * which finishes in one pass.
 */
package app.emergency;

import app.coroutine.Continuation;

import app.settings.SaveServersAction;
import app.settings.ServerConfig;

import emergency.TrackingRepository;

import java.util.ArrayList;
import java.util.List;
import suspend.SuspendLambda;
import app.location.ui.ResultUtils;

/** Removes the server with serverId from the stored list and closes its link. */
public final class RemoveEntryByKeyJob extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final TrackerViewModel viewModel;
    public final String serverId;

    public RemoveEntryByKeyJob(TrackerViewModel viewModel, String serverId, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.serverId = serverId;
    }

    @Override
    public final Continuation q(Continuation completion, Object scope) {
        return new RemoveEntryByKeyJob(viewModel, serverId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RemoveEntryByKeyJob) q((Continuation) completion, scope)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object s(Object result) {
        ResultUtils.throwOnFailure(result);
        ArrayList servers = new ArrayList();
        for (Object server : (List) TrackingRepository.read(viewModel.settings, 19)) {
            // Every entry with a matching id is dropped, duplicates included; an unknown id saves
            // the list unchanged.
            if (!((ServerConfig) server).id.equals(serverId)) servers.add(server);
        }
        viewModel.settings.save(new SaveServersAction(servers, null));
        // Runs after the save, so the link is closed only once the list without the server has
        // been handed to settings.
        viewModel.connectionManager.removeServer(serverId);
        return kotlin.Unit.INSTANCE;
    }
}
