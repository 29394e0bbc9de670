/*
 * Drives the tracking foreground service under Robolectric, with settings kept in the app's data
 * store. Each test starts from an empty store and points transmission at the loopback address. It
 * then checks two paths: a boot broadcast that starts the service only when start-on-boot is
 * saved, and a started service that shows its status notification, pauses while a listed app is in
 * front and shuts everything down on its stop action.
 */
package com.torravio.tracker.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.cot.CotBuilder;
import app.cot.net.AlertSender;
import app.settings.DataStoreHolder;
import app.settings.Logger;
import app.settings.SettingsStore;
import app.settings.TransmissionController;
import app.tls.AppContextHolder;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;

import emergency.OrientationTracker;
import emergency.TrackerEngine;
import emergency.TrackingRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import datastore.PreferencesEditor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackingServiceTest {
    private Application app;
    private TransmissionController settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Dropping the cached store makes this test build a new one, so values saved by another
        // test never leak in; tearDown clears it again afterwards.
        DataStoreHolder.dataStoreSingleton.instance = null;
        settings = new TransmissionController(app);
        // The save block is a Kotlin suspending lambda, so from Java it takes a continuation and
        // must return Unit.
        settings.save((prefs, continuation) -> {
            ((PreferencesEditor) prefs).preferences.set(SettingsStore.multicastAddress, "127.0.0.1");
            ((PreferencesEditor) prefs).preferences.set(SettingsStore.port, "0");
            return kotlin.Unit.INSTANCE;
        });
    }

    @After
    public void tearDown() {
        DataStoreHolder.dataStoreSingleton.instance = null;
    }

    /**
     * Saves startOnBoot, sends the boot broadcast, then polls up to 30 times, each time idling the
     * main looper and then waiting 50 ms, about 1.5 s in all. It returns the first service intent
     * started, or null if none came in that time. Polling is needed because the start need not
     * happen while the broadcast is being delivered.
     */
    private Intent bootStartedService(boolean startOnBoot) throws InterruptedException {
        settings.save((prefs, continuation) -> {
            ((PreferencesEditor) prefs).preferences.set(SettingsStore.startOnBoot, startOnBoot);
            return kotlin.Unit.INSTANCE;
        });
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null) return started;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void bootStartsTrackingOnlyWithStartOnBoot() throws Exception {
        assertNull(bootStartedService(false));
        Intent started = bootStartedService(true);
        assertNotNull(started);
        assertEquals(TrackingForegroundService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void serviceRunsInForegroundPausesForListedAppAndStops() {
        Logger logger = new Logger();
        TrackerEngine engine = new TrackerEngine(
                new TrackingRepository(settings, new OrientationTracker(app, logger), new CotBuilder(() -> "uid")),
                new AlertSender(app, settings, new AppContextHolder(app, logger), logger), logger);
        ServiceController<TrackingForegroundService> controller = Robolectric.buildService(TrackingForegroundService.class);
        // The engine is set on the instance before create runs, so the service uses this
        // hand-built engine, whose tracking and sender state the asserts below read.
        controller.get().engine = engine;
        TrackingForegroundService service = controller.create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("tracking_status", notification.getChannelId());
        assertTrue(engine.isTracking());

        // Usage access is allowed for this app and a resumed event is added for a listed package,
        // so the foreground check finds that app in front.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:get_usage_stats",
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent("com.atakmap.app.civ",
                System.currentTimeMillis() - 1000, UsageEvents.Event.ACTIVITY_RESUMED); // a query's end is exclusive
        service.session.checkForeground();
        assertEquals(Boolean.TRUE, engine.pausedState.getValue());

        // A second start with the stop action and start id 2 must make the service stop itself,
        // end tracking and stop the sender.
        controller.withIntent(new Intent(app, TrackingForegroundService.class).setAction("com.torravio.tracker.STOP_TRACKING"))
                .startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(engine.isTracking());
        assertFalse(engine.sender.running);
    }
}
