/*
 * Builds MainActivity's component as soon as its context arrives.
 */
package screen;

import android.content.Context;

import com.torravio.tracker.ui.MainActivity;

import contextaware.ContextAwareHelper;

/**
 * Runs once MainActivity has its context: makes the activity's component, once.
 */
public final class InjectionListener implements ContextAwareHelper.Listener {
    public final MainActivity activity;

    public InjectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The activity's initialized flag makes later context callbacks do nothing. getComponent
        // is called only to force the build, and its result is dropped.
        if (!activity.initialized) {
            activity.initialized = true;
            activity.getComponent();
        }
    }
}
