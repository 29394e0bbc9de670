/*
 * Frame used when SettingsCollector.collect resumes: invokeSuspend records the result, flags
 * label, and calls collect back with null and this frame.
 */
package app.settings;

import app.coroutine.Continuation;
import suspend.ContinuationImpl;

public final class ClientInvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsCollector owner;

    public ClientInvokeContinuation(SettingsCollector settingsCollectorVar, Continuation continuation) {
        super(continuation);
        this.owner = settingsCollectorVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Other label bits survive the OR; a label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
