/*
 * Coroutine body, launched on AlertSender's scope, that runs connect when serverId is null and
 * otherwise runs reconnect for one server. q makes a fresh copy with label 0, and invoke runs it
 * with Unit. label moves to 1 before the call that may suspend, so a resume just finishes.
 */
package app.cot.net;

import app.coroutine.Continuation;
import app.settings.ServerConfig;

import intrinsics.CoroutineSingletons;
import suspend.SuspendLambda;
import app.location.ui.ResultUtils;

/**
 * With no server id (the network came back): connect again, which reconnects every enabled
 * server that is not connected. With a server id: reconnect that server after the delay.
 */
public final class NetworkAvailableTask extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final AlertSender owner;
    public final String serverId;
    public int label;

    /**
     * The form without an id, which takes the connect branch.
     */
    public NetworkAvailableTask(AlertSender owner, Continuation completion) {
        this(owner, null, completion);
    }

    public NetworkAvailableTask(AlertSender owner, String serverId, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.serverId = serverId;
    }

    @Override
    public final Continuation q(Continuation completion, Object scope) {
        return new NetworkAvailableTask(owner, serverId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NetworkAvailableTask) q((Continuation) completion, scope)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object s(Object result) {
        ResultUtils.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object outcome;
            if (serverId == null) {
                outcome = owner.connect(this);
            } else {
                ServerConfig server = owner.servers.get(serverId);
                // An id removed since the task was launched has no config, so the task ends at
                // once without connecting.
                outcome = server == null ? kotlin.Unit.INSTANCE : owner.reconnect(server, this);
            }
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        }
        return kotlin.Unit.INSTANCE;
    }
}
