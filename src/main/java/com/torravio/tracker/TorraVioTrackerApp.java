/*
 * Application class that builds the dependency component lazily through a LazyHolder and serves it
 * to callers through ComponentProvider. On creation it forces the component to exist, then
 * registers a low-importance notification channel without a badge for the tracking-status
 * notification.
 */
package com.torravio.tracker;

import managers.LazyHolder;

import components.ComponentProvider;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import support.ComponentInitializer;

import di.ComponentFactory;

public final class TorraVioTrackerApp extends Application implements ComponentProvider {
    public boolean initialized = false;
    public final LazyHolder componentHolder = new LazyHolder(new ComponentInitializer(17, this));

    public final void ensureInitialized() {
        // The flag keeps component creation to the first call.
        if (!this.initialized) {
            this.initialized = true;
            // Forces creation of the application component
            ((ComponentFactory) this.componentHolder.getComponent()).getClass();
        }
        super.onCreate();
    }

    @Override
    public final Object getComponent() {
        return componentHolder.getComponent();
    }

    @Override
    public final void onCreate() {
        ensureInitialized();
        NotificationChannel channel = new NotificationChannel(
                getString(2131558557),
                getString(2131558558),
                NotificationManager.IMPORTANCE_LOW
        );
        channel.setDescription("Shows tracking status while transmitting location");
        channel.setShowBadge(false);
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Creating a channel whose id already exists does not change the importance that channel
        // already has, so doing this on every start leaves user choices in place.
        manager.createNotificationChannel(channel);
    }
}
