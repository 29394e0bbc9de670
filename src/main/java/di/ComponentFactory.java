/*
 * Builds the app's long-lived objects lazily. Each getter creates its object on the first call,
 * asks the other getters for its dependencies, and caches the result in a field. All getters
 * except trackerViewModel are synchronized on this factory. Java monitors are reentrant, so a
 * getter that calls another while holding the lock does not deadlock, and two threads never build
 * the same singleton twice.
 */
package di;

import android.content.Context;

import app.cot.CotBuilder;
import app.cot.net.AlertSender;
import app.emergency.TrackerViewModel;
import app.enrollment.EnrollmentClient;
import app.settings.ClientIdProvider;
import app.settings.Logger;
import app.settings.TransmissionController;
import app.tls.AppContextHolder;

import com.torravio.tracker.service.TrackingEntryPoint;

import emergency.OrientationTracker;
import emergency.TrackerEngine;
import emergency.TrackingRepository;

/**
 * The Application's component: each singleton is made on first use, from the others it needs, and
 * is the same object from then on.
 */
public final class ComponentFactory implements TrackingEntryPoint {
    /**
     * Given to every object the factory builds, and each keeps it for its own lifetime.
     */
    public final Context context;
    private Logger logger;
    private TransmissionController transmissionController;
    private AppContextHolder appContextHolder;
    private AlertSender alertSender;
    private OrientationTracker orientationTracker;
    private EnrollmentClient enrollmentClient;
    private TrackerEngine trackerEngine;
    private CotBuilder cotBuilder;

    public ComponentFactory(Context context) {
        this.context = context;
    }

    public synchronized Logger logger() {
        if (logger == null) logger = new Logger();
        return logger;
    }

    public synchronized TransmissionController transmissionController() {
        if (transmissionController == null) transmissionController = new TransmissionController(context);
        return transmissionController;
    }

    public synchronized AppContextHolder appContextHolder() {
        // Shares the logger singleton, so certificate handling logs to the same Logger as the
        // other parts.
        if (appContextHolder == null) appContextHolder = new AppContextHolder(context, logger());
        return appContextHolder;
    }

    public synchronized AlertSender alertSender() {
        if (alertSender == null) {
            alertSender = new AlertSender(context, transmissionController(), appContextHolder(), logger());
        }
        return alertSender;
    }

    public synchronized OrientationTracker orientationTracker() {
        if (orientationTracker == null) orientationTracker = new OrientationTracker(context, logger());
        return orientationTracker;
    }

    public synchronized EnrollmentClient enrollmentClient() {
        if (enrollmentClient == null) {
            enrollmentClient = new EnrollmentClient(appContextHolder(), transmissionController(), logger());
        }
        return enrollmentClient;
    }

    public synchronized CotBuilder cotBuilder() {
        if (cotBuilder == null) cotBuilder = new CotBuilder(new ClientIdProvider(transmissionController(), 0));
        return cotBuilder;
    }

    @Override
    public synchronized TrackerEngine trackerEngine() {
        if (trackerEngine == null) {
            // The repository is not cached on its own; the service and every view model reach the
            // same one through the engine.
            TrackingRepository repository = new TrackingRepository(transmissionController(), orientationTracker(), cotBuilder());
            trackerEngine = new TrackerEngine(repository, alertSender(), logger());
        }
        return trackerEngine;
    }

    /** A new TrackerViewModel over the singletons; the view model factory asks for it. */
    public TrackerViewModel trackerViewModel() {
        // Neither synchronized nor cached: every call makes a new view model, though all of them
        // share the singletons above.
        return new TrackerViewModel(context, transmissionController(), logger(), alertSender(), orientationTracker(),
                enrollmentClient(), appContextHolder(), trackerEngine(), cotBuilder());
    }
}
