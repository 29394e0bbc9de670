/*
 * Renders MainScreen in a ComposeView on a plain Activity, backed by a TrackerViewModel whose
 * collaborators are built by hand. Tests grant permissions, feed GPS fixes through the shadow
 * LocationManager and tap labelled views. They then read back the readouts, the map marker and
 * centre, the permission cards and the intents the screen starts. Coordinate format, speed unit
 * and heading reference change with each tap and keep their choice from earlier runs, so tests
 * first cycle to a known state.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.cot.CotBuilder;
import app.cot.net.AlertSender;
import app.emergency.TrackerViewModel;
import app.enrollment.EnrollmentClient;
import app.map.MapView;
import app.overlay.MapMarker;
import app.settings.Logger;
import app.settings.TransmissionController;
import app.tls.AppContextHolder;

import emergency.OrientationTracker;
import emergency.TrackerEngine;
import emergency.TrackingRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import platform.ComposeView;

import runtime.SnapshotStates;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainScreenTest {
    private Activity activity;
    private TrackerViewModel viewModel;
    private ComposeView view;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Logger logger = new Logger();
        TransmissionController settings = new TransmissionController(activity);
        AppContextHolder certs = new AppContextHolder(activity, logger);
        AlertSender sender = new AlertSender(activity, settings, certs, logger);
        OrientationTracker tracker = new OrientationTracker(activity, logger);
        CotBuilder cot = new CotBuilder(() -> "uid");
        // The engine and the enrolment client are built on the same settings, sender, tracker,
        // AppContextHolder and CotBuilder objects that the model itself receives.
        viewModel = new TrackerViewModel(activity, settings, logger, sender, tracker, new EnrollmentClient(certs, settings, logger), certs,
                new TrackerEngine(new TrackingRepository(settings, tracker, cot), sender, logger), cot);
    }

    private void show(String... granted) {
        // Permissions are granted before the content is set, so the screen sees them when it first
        // composes; each call makes a new ComposeView that replaces the last one.
        shadowOf(activity.getApplication()).grantPermissions(granted);
        view = new ComposeView(activity);
        activity.setContentView(view);
        view.setContent(new MainScreen(viewModel, SnapshotStates.mutableStateOf(false, null), SnapshotStates.mutableStateOf(null, null),
                SnapshotStates.mutableStateOf(null, null)));
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so composition and layout settle after a
        // change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View root, String text) {
        // Depth-first search for a TextView whose whole text equals text; visibility is not
        // checked, so hidden views can match too.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing text (or the clickable row or card around it). */
    private void tap(String text) {
        View target = find(view, text);
        assertNotNull(text, target);
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        target.performClick();
        idle();
    }

    private void assertShown(String text) {
        assertNotNull(text, find(view, text));
    }

    /** Taps whichever of labels shows until wanted shows (the format and unit kept from other runs may differ). */
    private void cycleTo(String wanted, String... labels) {
        // Each pass taps the first listed label now shown and then checks again; labels.length
        // passes are enough to go round a full cycle. For example, wanting DMS while MGRS shows
        // takes two taps: MGRS to DECIMAL, then DECIMAL to DMS.
        for (int i = 0; i < labels.length && find(view, wanted) == null; i++) {
            for (String label : labels) {
                if (find(view, label) != null) {
                    tap(label);
                    break;
                }
            }
        }
    }

    private void fix(double latitude, double longitude, float speed) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setSpeed(speed);
        location.setAccuracy(5);
        // Through LocationManager (updates at most each second): the screen starts them once location is granted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The time is stamped after the one-second idle, so the fix is current when it is
        // delivered.
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(activity.getSystemService(android.location.LocationManager.class)).simulateLocation(location);
        idle();
    }

    private MapView map(View root) {
        if (root instanceof MapView) {
            return (MapView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                MapView found = map(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void fixShowsReadoutsAndTapsCycleFormatsReferencesAndUnits() {
        show(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertShown("Waiting for GPS fix");
        assertShown("Start Tracking");
        assertShown("Powered by Acme");
        cycleTo("Coordinates (DMS)", "Coordinates (MGRS)", "Coordinates (DECIMAL)");
        cycleTo("Speed (m/s)", "Speed (km/h)", "Speed (ft/s)", "Speed (mph)");
        // Before any fix, the value beside the speed label is the placeholder --, read as the
        // second child of the label's row.
        assertEquals("--", ((TextView) ((ViewGroup) find(view, "Speed (m/s)").getParent()).getChildAt(1)).getText().toString());

        fix(38.8895, -77.0353, 10);
        // From 38.8895: 0.8895 × 60 = 53.37, giving 53', and 0.37 × 60 = 22.20". From 77.0353
        // west: 0.0353 × 60 = 2.118, giving 02', and 0.118 × 60 = 7.08".
        assertShown("38°53'22.20\"N 77°02'07.08\"W");
        MapView mapView = map(view);
        // The marker is the map's first overlay, and the same object is checked again after the
        // fix at 0°, so a new fix must move this marker.
        MapMarker marker = (MapMarker) mapView.getOverlays().get(0);
        assertEquals(38.8895, marker.position.latitude, 1e-9);
        assertEquals(-77.0353, mapView.center.longitude, 1e-9);

        tap("Coordinates (DMS)");
        // The MGRS of 0°, 0° (zone 31N, square AA) is a known reference point.
        fix(0, 0, 10);
        assertShown("31N AA 66021 00000");
        assertEquals(0, marker.position.latitude, 1e-9);
        assertEquals(0, mapView.center.longitude, 1e-9);
        tap("Coordinates (MGRS)");
        // The decimal format shows both coordinates to six places.
        assertShown("0.000000, 0.000000");
        tap("Coordinates (DECIMAL)");
        assertShown("Coordinates (DMS)");

        // Heading and compass each switch between true and magnetic north, each with its own tap.
        tap("Heading (°TN)");
        assertShown("Heading (°MN)");
        tap("Compass (°MN)");
        assertShown("Compass (°TN)");

        assertShown("10");
        tap("Speed (m/s)");
        assertShown("Speed (km/h)");
        // Speeds show as whole numbers: 10 m/s × 3.6 = 36 km/h; 10 / 0.3048 = 32.8 ft/s, shown as
        // 33; and 10 / 0.44704 = 22.4 mph, shown as 22.
        assertShown("36");
        tap("Speed (km/h)");
        assertShown("33");
        tap("Speed (ft/s)");
        assertShown("22");
    }

    @Test
    public void missingPermissionShowsItsCardWhoseButtonAsksForIt() {
        show();
        assertShown("Location permission required");
        assertNull(find(view, "Background location required"));
        tap("Grant Location Permission");
        // With no location permission, the card's button asks for a set that includes fine
        // location.
        assertTrue(java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));

        show(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertNull(find(view, "Location permission required"));
        assertShown("Background location required");
        tap("Allow Background Location");
        // With foreground location granted, the background card's button asks for background
        // location as its first permission.
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void footerOpensTheHomepageAndWithoutBrowserThrows() {
        show();
        tap("Powered by Acme");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://homepage.example", started.getDataString());

        // With activity checks on, an intent that no activity handles cannot be started, and the
        // footer's click must then end in an IllegalArgumentException.
        shadowOf(activity.getApplication()).checkActivities(true);
        View footer = find(view, "Powered by Acme");
        assertThrows(IllegalArgumentException.class, footer::performClick);
    }
}
