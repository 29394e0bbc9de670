/*
 * onCreate takes the single TrackerEngine from the Application's component and builds a
 * TrackingSession over it on this service's scope. Each start command either takes the stop path
 * or enters the foreground and starts the session. onDestroy stops the session and cancels the
 * scope.
 */
package com.torravio.tracker.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import components.ComponentProvider;

import emergency.ServiceCompat;
import emergency.TrackerEngine;
import emergency.TrackingSession;
import app.concurrent.CoroutineLauncher;
import coroutines.Dispatchers;
import job.Job;
import coroutines.ContextScope;

/**
 * Runs tracking in the foreground with a notification on the app's status channel (string
 * 2131558557, made by the Application); STOP_TRACKING stops it.
 */
public final class TrackingForegroundService extends Service {
    public static final String ACTION_STOP = "com.torravio.tracker.STOP_TRACKING";

    public TrackerEngine engine;
    public TrackingSession session;
    /**
     * A main-thread scope with a supervisor job, so one failing child does not cancel the others;
     * it is cancelled in onDestroy.
     */
    public final ContextScope scope = CoroutineLauncher.createScope(app.location.ui.ContextHelper.plus(Dispatchers.Main, CoroutineLauncher.supervisorJob()));

    @Override
    public void onCreate() {
        super.onCreate();
        if (engine == null) {
            // The Application must implement ComponentProvider, and its component must implement
            // TrackingEntryPoint, or these casts throw.
            engine = ((TrackingEntryPoint) ((ComponentProvider) getApplication()).getComponent()).trackerEngine();
        }
        session = new TrackingSession(this, engine.repository, engine.logger, scope);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, which takes the start path.
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            session.stop();
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
            return START_NOT_STICKY;
        }
        // Entering the foreground first keeps the startForegroundService promise that callers such
        // as the boot task make.
        ServiceCompat.startForegroundCompat(this, buildNotification());
        session.start();
        return START_STICKY;
    }

    public Notification buildNotification() {
        // Request code 0 with the same intent yields the same PendingIntent on each build;
        // FLAG_IMMUTABLE is required on recent Android.
        PendingIntent stop = PendingIntent.getService(this, 0,
                new Intent(this, TrackingForegroundService.class).setAction(ACTION_STOP), PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Builder(this, getString(2131558557))
                .setContentTitle(getString(com.torravio.tracker.R.string.app_name))
                .setContentText("Sending position")
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setOngoing(true)
                .addAction(new Notification.Action.Builder(null, "Stop", stop).build())
                .build();
    }

    @Override
    public void onDestroy() {
        // On the stop path session.stop has already run, so it must tolerate a second call.
        session.stop();
        ((Job) scope.getCoroutineContext().get(Job.KEY)).cancel();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
