// Stand-in for AndroidX activity's ContextAwareHelper: runs its listeners once the activity's context is there.
package contextaware;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextAwareHelper {
    /** Called with the activity once it is created. */
    public interface Listener {
        void onContextAvailable(Context context);
    }

    /**
     * Adding here never calls back at once, unlike addOnContextAvailableListener once a context is
     * set.
     */
    public final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    public volatile activity.ComponentActivity context;

    public void dispatchOnContextAvailable(activity.ComponentActivity context) {
        this.context = context;
        for (Listener listener : listeners) listener.onContextAvailable(context);
    }

    public void clearAvailableContext() {
        context = null;
    }
}
