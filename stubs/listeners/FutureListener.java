// Stand-in for the listener a CameraX loader runs once it has loaded: completes the waiting future with true.
package listeners;

import future.PendingResult;

public final class FutureListener implements Runnable {
    public final PendingResult future;
    public final Object owner;

    public FutureListener(PendingResult future, Object owner) {
        this.future = future;
        this.owner = owner;
    }

    @Override
    public void run() {
        future.set(true);
    }
}
