// Stand-in for Kotlin's ContinuationImpl under another name; joined to e4.ContinuationImpl.
package suspend;

import app.coroutine.Continuation;

public abstract class ContinuationImpl extends e4.ContinuationImpl {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
