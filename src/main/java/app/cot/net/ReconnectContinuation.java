/*
 * Keeps a suspended AlertSender.reconnect call, including its ServerConfig and sender, across
 * suspension points. On resumption s records the result, sets the sign bit of state as a
 * resumption flag, and re-enters reconnect with a null first argument.
 */
package app.cot.net;

import app.settings.ServerConfig;

import suspend.ContinuationImpl;

/**
 * Continuation for reconnect method.
 */
public final class ReconnectContinuation extends ContinuationImpl {
    public ServerConfig sender;
    public AlertSender client;
    public final AlertSender owner;
    public Object result;
    public int state;

    public ReconnectContinuation(AlertSender owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.reconnect(null, this);
    }
}
