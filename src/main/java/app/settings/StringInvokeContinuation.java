/*
 * Resume frame for TransmissionController.storeString: the resumed value lands in value, label
 * gets its sign bit, and storeString is called again with null and this frame.
 */
package app.settings;

import suspend.ContinuationImpl;

public final class StringInvokeContinuation extends ContinuationImpl {
    public final TransmissionController holder;
    public TransmissionController owner;
    public String key;
    public Object value;
    public int label;

    public StringInvokeContinuation(TransmissionController transmissionControllerVar, ContinuationImpl continuation) {
        super(continuation);
        // holder is fixed at construction and is the target of every resume; owner and key start
        // null.
        this.holder = transmissionControllerVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.holder.storeString(null, this);
    }
}
