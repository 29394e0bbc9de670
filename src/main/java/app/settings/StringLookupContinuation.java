/*
 * Continuation frame for TransmissionController.lookupString; invokeSuspend keeps the resumed
 * value, sets bit 31 of label and calls lookupString back with a null first argument and itself.
 */
package app.settings;

import suspend.ContinuationImpl;

public final class StringLookupContinuation extends ContinuationImpl {
    public final TransmissionController holder;
    public TransmissionController owner;
    public String key;
    public Object value;
    public int label;

    public StringLookupContinuation(TransmissionController transmissionControllerVar, ContinuationImpl continuation) {
        super(continuation);
        this.holder = transmissionControllerVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Label 1 becomes -2147483647; the lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.holder.lookupString(null, this);
    }
}
