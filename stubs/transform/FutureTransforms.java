// Stand-in for CameraX's Futures.transform: a future of the function applied to another future's value.
package transform;

import future.PendingResult;

import java.util.concurrent.Executor;

public final class FutureTransforms {
    private FutureTransforms() {
    }

    public static TransformedFuture transform(PendingResult input, ClientListener function, Executor executor) {
        TransformedFuture output = new TransformedFuture();
        input.addListener(() -> {
            Throwable failure = input.failure();
            if (failure != null) {
                output.setException(failure);
                return;
            }
            try {
                output.set(function.apply(input.get()));
            } catch (RuntimeException e) {
                output.setException(e);
            }
        }, executor);
        return output;
    }
}
