package emergency;

import app.location.ui.SetFactory;

import com.torravio.tracker.service.TrackingForegroundService;

import app.settings.Logger;

import scope.CoroutineScope;

import checks.Intrinsics;

import job.Job;

import java.util.Set;

public final class TrackingSession {
    /**
     * Fixed at class load from four exact package names; a name is matched only if it appears here
     * verbatim.
     */
    public static final Set ALLOWED_PACKAGES = SetFactory.of(new String[]{"com.atakmap.app.civ", "com.atakmap.app", "gov.tak.app.civ", "gov.tak.app"});
    /**
     * connectionJob and started are the only mutable fields, and the shown code gives them no
     * synchronization.
     */
    public Job connectionJob;
    public boolean started;
    public final TrackingForegroundService service;
    public final TrackingRepository repository;
    public final Logger store;
    public final CoroutineScope scope;

    public TrackingSession(TrackingForegroundService service, TrackingRepository repository, Logger store, CoroutineScope scope) {
        Intrinsics.e(scope, "scope");
        this.service = service;
        this.repository = repository;
        this.store = store;
        this.scope = scope;
    }
}
