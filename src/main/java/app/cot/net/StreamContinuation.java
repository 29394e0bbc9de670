/*
 * Keeps the locals of a suspended AlertSender.send call across suspension points: the payload, an
 * ObjectRef buffer, a key and an iterator. On resumption s stores the result, sets the sign bit of
 * state to mark re-entry, and calls send again with a null first argument, so it continues from
 * the saved state.
 */
package app.cot.net;

import java.io.Serializable;
import java.util.Iterator;

import suspend.ContinuationImpl;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Continuation for send method.
 */
public final class StreamContinuation extends ContinuationImpl {
    public Serializable payload;
    public ObjectRef buffer;
    public String key;
    public AlertSender client;
    public Iterator iterator;
    public final AlertSender owner;
    public Object result;
    public int state;

    public StreamContinuation(AlertSender owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.send(null, this);
    }
}
