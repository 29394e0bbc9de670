package connection;

import binding.ServiceConnectionCallback;

import common.ServiceBindingCompat;

import wrappers.ApplicationContextProvider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

/**
 * Wraps {@link Context#bindService} and {@link Context#unbindService}; binding to a service
 * of a package in the "stopped" state is refused.
 */
public final class ServiceConnectionTracker {
    // The service connection binding tracker instance
    public static volatile ServiceConnectionTracker instance;
    // Lock object for the instance
    public static final Object lock = new Object();

    /**
     * Tries to bind to a service using the given connection. If the intent names a component
     * whose package is stopped, nothing is bound. An Executor can be passed to run the
     * connection callbacks on it where the platform supports it.
     *
     * @return whether the service was bound.
     */
    public boolean bindService(
            Context context,
            String machingActions,
            Intent intent,
            ServiceConnectionCallback serviceConnectionCallback,
            Executor executor) {
        // Only intents that name a component get the stopped-package check; implicit intents go
        // straight to binding.
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            // Result is not used.
            "com.google.android.gms".equals(packageName);
            // can not bind service as the package is in a "stopped" state.
            try {
                // If the package isn't found, the exception is swallowed and binding is still
                // tried, so an unknown package is not treated as stopped.
                ApplicationInfo info =
                        ApplicationContextProvider.from(context)
                                .context
                                .getPackageManager()
                                .getApplicationInfo(packageName, 0);
                // When FLAG_STOPPED is set, the method returns false without calling bindService
                // at all.
                boolean isAppInStopState = (info.flags & ApplicationInfo.FLAG_STOPPED) != 0;
                if (isAppInStopState) {
                    Log.w(
                            "ConnectionTracker",
                            "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {}
        }
        if (executor == null) {
            executor = null;
        }
        // Context.bindService with an Executor exists only from API 29. Older releases, or a null
        // executor, use the flag form with 4225.
        boolean binderAvailable =
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || executor == null
                        ? context.bindService(
                        intent, serviceConnectionCallback, 4225)
                        : ServiceBindingCompat.bindService(
                        context, intent, executor, serviceConnectionCallback);
        // The result is exactly what the bind call reported.
        if (binderAvailable) {
            return true;
        }
        return false;
    }

    /**
     * Unbinds a service connection, ignoring failures.
     */
    public void unbindService(Context context, ServiceConnectionCallback serviceConnectionCallback) {
        // A connection that was never bound, or was already unbound, makes unbindService throw;
        // those exceptions are swallowed, so calling this twice is harmless.
        try {
            context.unbindService(serviceConnectionCallback);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }
}
