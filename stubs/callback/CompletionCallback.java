// Stand-in for Guava's FutureCallback as CameraX uses it: told when a future succeeds or fails.
package callback;

public interface CompletionCallback {
    void onComplete(Object result);

    void onFailure(Throwable e);
}
