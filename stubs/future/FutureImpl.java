// Stand-in for CameraX's settable future factory: a pending future with its cancel policy.
package future;

public class FutureImpl extends PendingResult {
    public final boolean interruptOnCancel;
    public final FuturePolicy policy;

    private FutureImpl(boolean interruptOnCancel, FuturePolicy policy) {
        this.interruptOnCancel = interruptOnCancel;
        this.policy = policy;
    }

    public static FutureImpl create(boolean interruptOnCancel, FuturePolicy policy) {
        return new FutureImpl(interruptOnCancel, policy);
    }
}
