// Stand-in for CallbackToFutureAdapter.getFuture: a future that a resolver completes.
package concurrent;

import future.PendingResult;

public final class CallbackFutures {
    private CallbackFutures() {
    }

    public static PendingResult create(Resolver resolver) {
        PendingResult future = new PendingResult();
        try {
            // The object attachCompleter returns is dropped here, whereas CallbackToFutureAdapter
            // keeps it as the future's tag.
            resolver.attachCompleter(future);
        } catch (RuntimeException e) {
            future.setException(e);
        }
        return future;
    }
}
