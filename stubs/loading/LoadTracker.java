// Stand-in for a library loader's state: 0 while loading, 1 once loaded; posted work runs when loaded.
package loading;

import java.util.ArrayList;
import java.util.List;

public final class LoadTracker {
    private static final LoadTracker INSTANCE = new LoadTracker();

    private final List<Runnable> pending = new ArrayList<>();
    private int state;

    public static LoadTracker executor() {
        return INSTANCE;
    }

    public synchronized int state() {
        return state;
    }

    public void post(Runnable work) {
        synchronized (this) {
            if (state != 1) {
                pending.add(work);
                return;
            }
        }
        work.run();
    }

    /** Marks the load done and runs the work posted meanwhile. */
    public void loaded() {
        List<Runnable> toRun;
        synchronized (this) {
            state = 1;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable work : toRun) {
            work.run();
        }
    }
}
