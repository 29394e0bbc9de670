// Stand-in for CameraX's immediate future: already holding its value.
package futures;

import future.PendingResult;

public final class CompletedFuture extends PendingResult {
    public CompletedFuture(Object value) {
        set(value);
    }
}
