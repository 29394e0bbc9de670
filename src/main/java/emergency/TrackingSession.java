/*
 * Runs one tracking session on a foreground service. start launches the engine on the given scope
 * and begins a check that posts itself again on the main looper every PAUSE_CHECK_MS. Each check
 * reads the last hour of usage events and sets engine.paused while the most recently resumed
 * package is in ALLOWED_PACKAGES. stop cancels the pending check and stops the engine. The started
 * flag makes repeated start or stop calls do nothing, and a check that runs after stop returns at
 * once.
 */
package emergency;

import kotlin.collections.SetsKt;

import com.torravio.tracker.service.TrackingForegroundService;

import app.settings.Logger;

import scope.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import job.Job;

import java.util.Set;

public final class TrackingSession {
    /**
     * Packages whose arrival in the foreground pauses sending.
     */
    public static final Set ALLOWED_PACKAGES = SetsKt.setOf(new String[]{"com.atakmap.app.civ", "com.atakmap.app", "gov.tak.app.civ", "gov.tak.app"});
    public Job connectionJob;
    public boolean started;
    public final TrackingForegroundService service;
    public final TrackingRepository repository;
    public final Logger store;
    public final CoroutineScope scope;

    public TrackingSession(TrackingForegroundService service, TrackingRepository repository, Logger store, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.service = service;
        this.repository = repository;
        this.store = store;
        this.scope = scope;
    }

    public static final long PAUSE_CHECK_MS = 3000;
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    private final Runnable pauseCheck = this::checkForeground;

    /** Starts the engine's sending on this session's scope and the foreground-package checks. */
    public void start() {
        // Guards against a second start, which would launch the engine twice and post a second
        // check loop.
        if (started) return;
        started = true;
        connectionJob = service.engine.start(scope);
        // Runs the first check right away instead of waiting one interval.
        handler.post(pauseCheck);
    }

    public void stop() {
        if (!started) return;
        started = false;
        // Cancels the pending check before stopping the engine, so no later check can change
        // paused afterwards.
        handler.removeCallbacks(pauseCheck);
        service.engine.stop();
        connectionJob = null;
    }

    /** With usage access, pauses sending while the latest package to come to the foreground is one of ALLOWED_PACKAGES. */
    public void checkForeground() {
        if (!started) return;
        String foreground = foregroundPackage();
        boolean paused = foreground != null && ALLOWED_PACKAGES.contains(foreground);
        // Updates and logs only when the state changes; if paused holds null, equals returns
        // false, so the first check always writes a value.
        if (!Boolean.valueOf(paused).equals(service.engine.paused.getValue())) {
            store.info("Tracker", paused ? "Paused: " + foreground + " in the foreground" : "Resumed");
            service.engine.paused.setValue(paused);
        }
        // Reschedules on every pass whether or not the state changed, so the loop ends only
        // through stop or the started guard.
        handler.postDelayed(pauseCheck, PAUSE_CHECK_MS);
    }

    private String foregroundPackage() {
        android.app.AppOpsManager appOps = service.getSystemService(android.app.AppOpsManager.class);
        // Without usage access it returns null, which leaves sending unpaused.
        if (ServiceCompat.checkUsageStatsOp(appOps, android.os.Process.myUid(), service.getPackageName()) != android.app.AppOpsManager.MODE_ALLOWED) {
            return null;
        }
        android.app.usage.UsageStatsManager usage = service.getSystemService(android.app.usage.UsageStatsManager.class);
        long now = System.currentTimeMillis();
        // Looks back one hour; if no activity resumed in that window, the result is null and
        // sending is not paused.
        android.app.usage.UsageEvents events = usage.queryEvents(now - 60 * 60 * 1000L, now);
        android.app.usage.UsageEvents.Event event = new android.app.usage.UsageEvents.Event();
        String foreground = null;
        // Reuses a single Event object and keeps the package of the last ACTIVITY_RESUMED event it
        // reads, so later events replace earlier ones.
        while (events != null && events.getNextEvent(event)) {
            if (event.getEventType() == android.app.usage.UsageEvents.Event.ACTIVITY_RESUMED) foreground = event.getPackageName();
        }
        return foreground;
    }
}
