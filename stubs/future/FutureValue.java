// Stand-in for Guava's ListenableFuture as CameraX hands it out: a result to wait for or listen to.
package future;

import java.util.concurrent.Executor;

public interface FutureValue {
    /** Waits for the result; a failure is thrown unchecked. */
    Object get();

    boolean isDone();

    void addListener(Runnable listener, Executor executor);
}
