/*
 * Holds the suspended state of SettingsCollector.emit: the last result and a label for where
 * execution stopped. When resumed, it stores the incoming value, marks the label and calls emit
 * again with itself, so emit can continue from the saved label rather than start over.
 */
package emergency;

import app.settings.SettingsCollector;

import app.coroutine.Continuation;

import suspend.ContinuationImpl;

public final class ResumeOwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsCollector owner;

    public ResumeOwnerContinuation(SettingsCollector collector, Continuation completion) {
        super(completion);
        owner = collector;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label |= 0x80000000;
        return owner.emit(null, this);
    }
}
