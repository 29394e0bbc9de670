// Stand-in for the policy a CameraX future applies when it is cancelled.
package future;

public enum FuturePolicy {
    /** Cancelling does nothing beyond the future itself. */
    NO_OP
}
