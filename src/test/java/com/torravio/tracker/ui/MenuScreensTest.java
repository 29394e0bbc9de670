/*
 * Launches MainActivity and drives its menu screens by finding views from their visible label and
 * clicking them. It waits on both the main looper and real time because the app's threads show
 * these screens. Each test starts from a fresh data store, so a server saved in one launch can
 * reappear after a relaunch only through that store. The last test measures the laid-out bounds of
 * the bar, readouts, footer and server dialog in window pixels.
 */
package com.torravio.tracker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.settings.DataStoreHolder;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The top bar's screens (servers, enrolment link, PIN lock) as MainActivity shows and lays them out. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void freshStore() {
        DataStoreHolder.dataStoreSingleton.instance = null; // a store left by another test names its own folder
    }

    private void launch(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
    }

    /** The shown view whose text, hint or content description is label, once the app's threads have shown it (up to 5 s). */
    private View find(String label) throws InterruptedException {
        return await(label, true);
    }

    /** Whether label is gone (or never shows) once the app's threads are done with it. */
    private boolean gone(String label) throws InterruptedException {
        return await(label, false) == null;
    }

    private View await(String label, boolean shown) throws InterruptedException {
        View found = null;
        // The first pass runs at once, with no sleep. Each later pass sleeps 100 ms of real time
        // and advances the main looper by 100 ms. The loop stops once finding a view agrees with
        // shown, or after 50 passes, about 5 s. For example, waiting for a label that never shows
        // returns null after the fiftieth pass.
        for (int i = 0; i == 0 || i < 50 && (found != null) != shown; i++) {
            Thread.sleep(i == 0 ? 0 : 100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            found = find(activity.getWindow().getDecorView(), label);
        }
        return found;
    }

    private static View find(View view, String label) {
        // Hidden views and everything under them are skipped, so a label left in a closed screen
        // counts as gone.
        if (!view.isShown()) {
            return null;
        }
        // A view matches on its content description or, for a text view, on its text or hint;
        // String.valueOf turns a missing description or hint into the text null instead of
        // failing.
        if (label.equals(String.valueOf(view.getContentDescription())) || view instanceof TextView
                && (label.equals(((TextView) view).getText().toString()) || label.equals(String.valueOf(((TextView) view).getHint())))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void tap(String label) throws InterruptedException {
        View target = find(label);
        assertNotNull(label, target);
        // The label's own view may have no click listener, so the walk climbs to the nearest
        // ancestor that has one; such an ancestor must exist, or the walk runs past the root and
        // fails.
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    private void type(String hint, String text) throws InterruptedException {
        ((EditText) find(hint)).setText(text);
    }

    private String field(String hint) throws InterruptedException {
        return ((EditText) find(hint)).getText().toString();
    }

    @Test
    public void addedServerIsListedAfterARestartAndRemovedAfterItsDialog() throws Exception {
        launch(new Intent(Intent.ACTION_MAIN));
        tap("Servers");
        tap("Add Server");
        type("Name", "Depot");
        type("Address", "10.1.2.3");
        tap("Add");
        // The address was typed without a port, and the list shows it with 8089 added after the
        // name and address.
        assertNotNull(find("Depot 10.1.2.3:8089"));

        // A second launch makes a new activity, so the server can come back only from the stored
        // settings.
        launch(new Intent(Intent.ACTION_MAIN));
        tap("Servers");
        tap("Depot 10.1.2.3:8089");
        assertNotNull(find("Address: 10.1.2.3:8089"));
        tap("Remove Server");
        assertNotNull(find("Remove Depot?"));
        tap("Remove");
        assertTrue(gone("Depot 10.1.2.3:8089"));
    }

    @Test
    public void enrolmentLinkFillsTheFormAndAutoSubmitsAnInvalidOneIsIgnored() throws Exception {
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("opentaktracker://enroll?host=localhost&username=alice")));
        // This first link has no password, so it is invalid and the enrolment form never opens.
        assertTrue(gone("Host Name"));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "opentaktracker://enroll?host=localhost&username=alice&password=pw&streamingPort=9&csrPort=1&secureApiPort=1&autoSubmit=true")));
        assertEquals("localhost", field("Host Name"));
        assertEquals("alice", field("Username"));
        assertEquals("pw", field("Password"));
        assertEquals("9", field("Streaming Port"));
        assertEquals("1", field("Secure API Port"));
        // Nothing listens on port 1: the submitted enrolment fails.
        assertNotNull(find("State: FAILED"));
        // Opened again, the form starts over.
        tap("Close");
        tap("Enrollment");
        assertNotNull(find("State: NOT_STARTED"));
    }

    @Test
    public void pinGuardsTheMenuClearsAWrongEntryAndRunsThePendingActionOnTheRightOne() throws Exception {
        launch(new Intent(Intent.ACTION_MAIN));
        tap("PIN Lock");
        type("New PIN", "2468");
        tap("Set PIN");
        // Tapping the lock state after a PIN is set locks the menu, so the next menu entry asks
        // for the PIN before opening.
        tap("Unlocked");
        tap("Servers");
        type("PIN", "1111");
        tap("Unlock");
        // A wrong PIN shows the error, empties the field and leaves Servers unopened.
        assertNotNull(find("Incorrect PIN"));
        assertEquals("", field("PIN"));
        assertTrue(gone("Add Server"));
        type("PIN", "2468");
        tap("Unlock");
        // The right PIN then runs the action that was held back and opens the Servers screen.
        assertNotNull(find("Add Server"));
    }

    private static int[] bounds(View view) {
        // Returns left, top, right and bottom in window pixels: the view's window position plus
        // its size.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[]{at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()};
    }

    @Test
    public void topBarAboveTheContentReadoutsSideBySideFooterAtTheBottomDialogCentredOverTheWholeScreen() throws Exception {
        launch(new Intent(Intent.ACTION_MAIN));
        int[] menu = bounds(find("Servers"));
        // The bar's title comes first, at the start of the bar; the content starts below the bar.
        int[] barTitle = bounds(find("Pathwise"));
        // The title ends at or before the menu item's left edge, and its bottom is no lower than
        // the menu item's bottom.
        assertTrue(barTitle[2] <= menu[0] && barTitle[3] <= menu[3]);
        int[] content = bounds(find("Location permission required"));
        assertTrue(menu[3] <= content[1]);
        int[] heading = bounds(find("Heading (°TN)"));
        int[] compass = bounds(find("Compass (°MN)"));
        // Both readouts share a top edge, and Compass starts to the right of where Heading ends,
        // so they sit side by side.
        assertEquals(heading[1], compass[1]);
        assertTrue(compass[0] > heading[2]);
        View screen = activity.getWindow().getDecorView();
        // The footer sits at the bottom start, 16 dp in (1 px a dp here).
        int[] footer = bounds(find("Powered by Acme"));
        assertEquals(16, footer[0]);
        assertEquals(screen.getHeight() - 16, footer[3]);

        tap("Servers");
        View panel = find("Add Server");
        // Climbs from the Add Server text until the parent's parent is a ComposeView; the view
        // reached is then the dialog box, and its parent is the full-screen layer holding it.
        while (!(panel.getParent().getParent() instanceof platform.ComposeView)) {
            panel = (View) panel.getParent();
        }
        int[] scrim = bounds((View) panel.getParent());
        int[] box = bounds(panel);
        assertEquals(screen.getHeight(), scrim[3] - scrim[1]);
        // Centred vertically: the gap above the box equals the gap below it, within 1 px of
        // rounding.
        assertEquals(box[1] - scrim[1], scrim[3] - box[3], 1);
    }
}
