// Stand-in for CallbackToFutureAdapter.Resolver: starts the work that will complete the given future.
package concurrent;

import future.PendingResult;

public interface Resolver {
    Object attachCompleter(PendingResult completer);
}
