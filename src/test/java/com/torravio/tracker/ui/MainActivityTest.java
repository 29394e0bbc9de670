/*
 * Launches MainActivity through Robolectric and checks how it reacts to its intents and lifecycle.
 * It covers the composed content on a plain launch, configure links and the SOS action both at
 * launch and as new intents, and view models and a retained component that survive a recreation
 * but are cleared once the activity is finally destroyed.
 */
package com.torravio.tracker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import app.settings.ConfigureParameters;

import di.ActivityComponentImpl;

import app.emergency.TrackerViewModel;

import emergency.StateHandleHolder;

import kotlin.jvm.internal.Reflection;

import provider.ClientListener;

import managers.RetainedComponentViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import platform.ComposeView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static ActivityController<MainActivity> launch(Intent intent) {
        // setup() takes the activity through create, start and resume, so whatever the intent sets
        // is already applied when the test reads it.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void launchShowsComposedContent() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN)).get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ComposeView);
        assertFalse((Boolean) activity.sosState.getValue());
    }

    @Test
    public void configureLinkIsAppliedAndAnAllBlankOneLeavesTheOldValues() {
        ActivityController<MainActivity> controller = launch(link("opentaktracker://configure?callsign=A1&team=Cyan&role=Medic"));
        ConfigureParameters applied = (ConfigureParameters) controller.get().configureState.getValue();
        assertEquals("A1", applied.callsign);
        assertEquals("Cyan", applied.team);
        assertEquals("Medic", applied.role);
        // In this link the callsign decodes to a single space, team is empty and role is absent;
        // with nothing usable given, the state must still hold the very same object.
        controller.newIntent(link("opentaktracker://configure?callsign=%20&team="));
        assertSame(applied, controller.get().configureState.getValue());
    }

    @Test
    public void sosActionRaisesSosOnLaunchAndOnNewIntent() {
        assertTrue((Boolean) launch(new Intent("com.torravio.tracker.ACTION_SOS")).get().sosState.getValue());
        ActivityController<MainActivity> controller = launch(new Intent(Intent.ACTION_MAIN));
        // The SOS action must also take effect when it reaches an already running activity through
        // onNewIntent, not only at creation.
        controller.newIntent(new Intent("com.torravio.tracker.ACTION_SOS"));
        assertTrue((Boolean) controller.get().sosState.getValue());
    }

    private static TrackerViewModel viewModelOf(MainActivity activity) {
        // Looks the model up through ClientListener with the activity's own view-model store,
        // factory and creation extras, so two lookups on one store give the same instance.
        return (TrackerViewModel) new ClientListener(activity.getViewModelStore(), activity.getDefaultViewModelProviderFactory(),
                activity.getDefaultViewModelCreationExtras()).get(Reflection.getOrCreateKotlinClass(TrackerViewModel.class));
    }

    @Test
    public void viewModelsOutliveARecreationAndAreClearedAtTheEnd() {
        ActivityController<MainActivity> controller = launch(new Intent(Intent.ACTION_MAIN));
        MainActivity first = controller.get();
        StateHandleHolder holder = first.viewModel;
        RetainedComponentViewModel retained = ((ActivityComponentImpl) first.getComponent()).retainedComponent;
        TrackerViewModel model = viewModelOf(first);
        // recreate() acts as a configuration change: it makes a new activity instance but keeps
        // the view-model store, which is why the holder, retained component and model below are
        // the same objects.
        controller.recreate();
        assertNotSame(first, controller.get());
        assertSame(holder, controller.get().viewModel);
        assertSame(retained, ((ActivityComponentImpl) controller.get().getComponent()).retainedComponent);
        assertSame(model, viewModelOf(controller.get()));
        assertFalse(model.cleared);
        // A full pause, stop and destroy is not a configuration change, so the kept objects must
        // now be released.
        controller.pause().stop().destroy();
        assertNull(holder.extras);
        assertTrue(retained.cleared);
        assertTrue(model.cleared);
    }
}
