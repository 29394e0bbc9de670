// Stand-in for CameraX's CameraXExecutors.
package concurrent;

import executors.InlineExecutor;

public final class ExecutorSource {
    private ExecutorSource() {
    }

    public static InlineExecutor inline() {
        return InlineExecutor.INSTANCE;
    }
}
