/*
 * start launches Loop on the IO dispatcher as a child of the caller's scope and keeps its job, so
 * isTracking reflects whether that job still runs. stop cancels the job, clears paused and stops
 * the sender. Loop reads paused and the interval from the repository on every turn. sendEmergency
 * runs separately on the sender's own scope: it connects for a single send when needed and
 * disconnects afterwards if no tracking is running.
 */
package emergency;

import app.coroutine.Continuation;
import app.cot.net.AlertSender;
import app.settings.Logger;

import intrinsics.CoroutineSingletons;

import flow.ReadonlyStateFlow;
import flow.StateFlows;
import flow.MutableStateFlow;
import suspend.SuspendLambda;
import app.concurrent.CoroutineLauncher;
import coroutines.Dispatchers;
import coroutines.CoroutineScope;
import app.location.ui.ResultUtils;

/**
 * While tracking, connects the sender and, at the settings' interval, sends a position event for
 * the latest fix; sending skips its turn while paused (TrackingSession). Also sends the SOS.
 */
public final class TrackerEngine {
    public final TrackingRepository repository;
    public final AlertSender sender;
    public final Logger logger;
    /**
     * Reset to false in stop so a later start never begins paused.
     */
    public final MutableStateFlow paused = StateFlows.mutableStateFlow(Boolean.FALSE);
    /** True while a package of TrackingSession.ALLOWED_PACKAGES is in the foreground: the UI's PAUSED label. */
    public final ReadonlyStateFlow pausedState = new ReadonlyStateFlow(paused);
    public job.Job job;

    public TrackerEngine(TrackingRepository repository, AlertSender sender, Logger logger) {
        this.repository = repository;
        this.sender = sender;
        this.logger = logger;
    }

    public boolean isTracking() {
        // A job that ended on its own, by scope cancellation or failure, counts as not tracking,
        // so start launches a new one.
        return job != null && job.isActive();
    }

    /** Starts the location updates and the sending loop as a child of scope; returns its job. */
    public synchronized job.Job start(CoroutineScope scope) {
        // Uses the same monitor as stop, so start and stop never interleave; a live job is
        // returned unchanged.
        if (isTracking()) return job;
        repository.tracker.start();
        logger.info("Tracker", "Tracking started");
        // As a child of scope, the loop also ends when the caller cancels that scope, as the
        // service's onDestroy does.
        job = CoroutineLauncher.launch(scope, Dispatchers.IO, null, new Loop(this, null), 3);
        return job;
    }

    public synchronized void stop() {
        if (job != null) job.cancel();
        job = null;
        paused.setValue(Boolean.FALSE);
        sender.stop();
        logger.info("Tracker", "Tracking stopped");
    }

    /** Sends the 911 alert (or its cancel) to every destination, tracking or not. */
    public void sendEmergency(boolean cancel) {
        logger.warn("Tracker", cancel ? "Emergency cancelled" : "Emergency (911) alert");
        // Launched in sender.scope rather than the tracking scope, so stopping tracking does not
        // cancel a pending alert.
        CoroutineLauncher.launch(sender.scope, null, null, new Emergency(this, cancel, null), 3);
    }

    /** The sending loop: connect, then send a position event and wait the interval, until cancelled. */
    static final class Loop extends SuspendLambda implements kotlin.jvm.functions.Function2 {
        final TrackerEngine engine;
        int label;

        Loop(TrackerEngine engine, Continuation completion) {
            super(2, completion);
            this.engine = engine;
        }

        @Override
        public Continuation q(Continuation completion, Object scope) {
            return new Loop(engine, completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((Loop) q((Continuation) completion, scope)).s(kotlin.Unit.INSTANCE);
        }

        @Override
        public Object s(Object result) {
            // Steps by label: 0 connects, 1 sends, 2 waits and sets label back to 1, so after
            // connecting the loop alternates sending and waiting. The label is set before each
            // call, so a suspended call resumes at the next step. A failed connect, send or delay
            // arrives as result and is rethrown here, which ends the loop.
            ResultUtils.throwOnFailure(result);
            while (true) {
                Object outcome = kotlin.Unit.INSTANCE;
                switch (label) {
                    case 0:
                        label = 1;
                        outcome = engine.sender.connect(this);
                        break;
                    case 1: {
                        label = 2;
                        // While paused, or when positionEvent returns null, nothing is sent but
                        // the wait still runs; with a 5000 ms interval, turns stay 5000 ms apart.
                        String event = Boolean.TRUE.equals(engine.paused.getValue()) ? null : engine.repository.positionEvent();
                        if (event != null) outcome = engine.sender.send(event, this);
                        break;
                    }
                    default:
                        label = 1;
                        outcome = CoroutineLauncher.delay(engine.repository.intervalMillis(), this);
                }
                // A step that completes without suspending goes straight on to the next label in
                // the same call.
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
            }
        }
    }

    /** Connects when the sender is idle and sends the emergency event. */
    static final class Emergency extends SuspendLambda implements kotlin.jvm.functions.Function2 {
        final TrackerEngine engine;
        final boolean cancel;
        int label;

        Emergency(TrackerEngine engine, boolean cancel, Continuation completion) {
            super(2, completion);
            this.engine = engine;
            this.cancel = cancel;
        }

        @Override
        public Continuation q(Continuation completion, Object scope) {
            return new Emergency(engine, cancel, completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((Emergency) q((Continuation) completion, scope)).s(kotlin.Unit.INSTANCE);
        }

        @Override
        public Object s(Object result) {
            ResultUtils.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                // Connects only when the sender is idle; a running tracking connection is reused.
                if (!engine.sender.running) {
                    Object connected = engine.sender.connect(this);
                    if (connected == CoroutineSingletons.COROUTINE_SUSPENDED) return connected;
                }
            }
            if (label == 1) {
                label = 2;
                Object sent = engine.sender.send(engine.repository.emergencyEvent(cancel), this);
                if (sent == CoroutineSingletons.COROUTINE_SUSPENDED) return sent;
            }
            // Closes a connection made just for this alert; while tracking runs, the loop keeps
            // using it.
            if (!engine.isTracking()) engine.sender.stop();
            return kotlin.Unit.INSTANCE;
        }
    }
}
