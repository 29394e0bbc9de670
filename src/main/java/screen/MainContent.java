/*
 * Composable entry point that looks up the view model and hands it, together with the activity's
 * three states, to MainScreen.
 */
package screen;

import app.emergency.TrackerViewModel;

import com.torravio.tracker.ui.MainActivity;

import kotlin.jvm.internal.Reflection;

import provider.ClientListener;

/**
 * MainActivity's root content (kind 1): the main screen over the activity's TrackerViewModel,
 * taken from its ViewModelStore through its factory so that it outlives a recreation, and the
 * activity's SOS, link and configure states.
 */
public final class MainContent implements functions.ComposableFunction2 {
    public final MainActivity activity;
    public final int kind;

    public MainContent(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Looked up on every invocation with the activity's store, default factory and creation
        // extras.
        TrackerViewModel viewModel = (TrackerViewModel) new ClientListener(activity.getViewModelStore(),
                activity.getDefaultViewModelProviderFactory(), activity.getDefaultViewModelCreationExtras())
                .get(Reflection.getOrCreateKotlinClass(TrackerViewModel.class));
        // The state objects are passed as they are, so MainScreen reads and writes the activity's
        // own states. A new MainScreen is made on each invocation, and anything kept between runs
        // lives in the composer.
        return new MainScreen(viewModel, activity.sosState, activity.deepLinkState, activity.configureState).invoke(composer, changed);
    }
}
