package app.cot.net;

import app.coroutine.Continuation;

import app.settings.SettingsCollector;

import suspend.ContinuationImpl;

/**
 * Continuation for SettingsCollector.emit.
 */
public final class FlowContinuation extends ContinuationImpl {
    public final SettingsCollector owner;
    public Object result;
    public int state;

    public FlowContinuation(SettingsCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // The sign bit flags a resumption; emit is re-entered with a null first argument.
        state |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
