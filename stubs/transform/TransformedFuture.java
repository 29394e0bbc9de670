// Stand-in for the future Futures.transform returns.
package transform;

import future.PendingResult;

public final class TransformedFuture extends PendingResult {
}
