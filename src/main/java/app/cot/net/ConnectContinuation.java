/*
 * Keeps the state of a suspended AlertSender.connect call. On resumption s stores the result, sets
 * the sign bit of state to mark re-entry, and calls connect again with itself.
 */
package app.cot.net;

import suspend.ContinuationImpl;

/**
 * Continuation for connect method.
 */
public final class ConnectContinuation extends ContinuationImpl {
    public AlertSender client;
    public String label;
    public final AlertSender owner;
    public Object result;
    public int state;

    public ConnectContinuation(AlertSender owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.connect(this);
    }
}
