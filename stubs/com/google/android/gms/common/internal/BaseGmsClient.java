// Stand-in for Play services' base client: binds the service answering its start action through
// ServiceConnectionTracker, turns the binder into the service interface and tells its callbacks.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import binding.ServiceConnectionCallback;
import client.ClientListener;
import common.ConnectionResult;
import common.Feature;
import compat.ClientConnection;
import compat.FeatureProvider;
import connection.ClientSettings;
import connection.ConnectionCallbacks;
import connection.ServiceConnectionTracker;

public abstract class BaseGmsClient implements ClientConnection, FeatureProvider {
    private static final int DISCONNECTED = 0, CONNECTING = 1, CONNECTED = 2;

    public final Context context;
    public final int serviceId;
    private ClientSettings settings;
    private Set scopes = Collections.emptySet();
    private String sessionTag;
    private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
    private final List<ClientListener> listeners = new ArrayList<>();
    private int state = DISCONNECTED;
    private IInterface service;

    private final ServiceConnectionCallback connection = new ServiceConnectionCallback() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (state != CONNECTING) {
                return;
            }
            // The bound binder is used as the service itself, unlike Play services, which asks a
            // bound broker for the service and sends the scopes and extras with that request.
            service = createServiceInterface(binder);
            if (service == null) {
                state = DISCONNECTED;
                failed("No " + getServiceDescriptor() + " from " + name);
                return;
            }
            state = CONNECTED;
            for (ConnectionCallbacks cb : new ArrayList<>(callbacks)) {
                cb.onConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ended();
        }
    };

    /**
     * The looper is ignored, so callbacks run on whichever thread reaches them, unlike Play
     * services, which posts them through a handler on that looper.
     */
    public BaseGmsClient(Context context, Looper looper, int serviceId, ClientSettings settings, ConnectionCallbacks connected, ConnectionCallbacks failed) {
        this.context = context;
        this.serviceId = serviceId;
        this.settings = settings;
        callbacks.add(connected);
        if (failed != connected) {
            callbacks.add(failed);
        }
    }

    /** Lowest service version this client works with. */
    public abstract int getMinApkVersion();

    /** The service interface over the bound binder, or null. */
    public abstract IInterface createServiceInterface(IBinder binder);

    /** Features the service of this API offers. */
    public abstract Feature[] getApiFeatures();

    /** Extras sent with the binding. */
    public abstract Bundle getGetServiceRequestExtraArgs();

    /** Descriptor of the service interface. */
    public abstract String getServiceDescriptor();

    /** Action that starts the service. */
    public abstract String getStartServiceAction();

    /** Whether the action is looked up to the component that answers it. */
    public abstract boolean getUseDynamicLookup();

    public final IInterface getService() {
        return service;
    }

    private Intent serviceIntent() {
        Intent intent = new Intent(getStartServiceAction()).setPackage(getEndpoint());
        if (getUseDynamicLookup()) {
            ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
            if (info != null) {
                intent.setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
            }
        }
        return intent;
    }

    private static ServiceConnectionTracker tracker() {
        if (ServiceConnectionTracker.instance == null) {
            synchronized (ServiceConnectionTracker.lock) {
                if (ServiceConnectionTracker.instance == null) {
                    ServiceConnectionTracker.instance = new ServiceConnectionTracker();
                }
            }
        }
        return ServiceConnectionTracker.instance;
    }

    private void failed(String message) {
        ConnectionResult result = new ConnectionResult(ConnectionResult.SERVICE_MISSING, message);
        for (ConnectionCallbacks cb : new ArrayList<>(callbacks)) {
            cb.onResult(result);
        }
    }

    private void ended() {
        if (state == DISCONNECTED) {
            return;
        }
        state = DISCONNECTED;
        service = null;
        for (ClientListener l : new ArrayList<>(listeners)) {
            l.onDisconnected();
        }
    }

    @Override
    public void connect() {
        if (state != DISCONNECTED) {
            return;
        }
        state = CONNECTING;
        Intent intent = serviceIntent().putExtras(getGetServiceRequestExtraArgs());
        // Binds at once, unlike Play services, which first checks that the service is available at
        // getMinApkVersion or newer.
        if (!tracker().bindService(context, getServiceDescriptor(), intent, connection, null)) {
            state = DISCONNECTED;
            failed("Could not bind " + intent);
        }
    }

    @Override
    public void registerCallbacks(ConnectionCallbacks cb) {
        callbacks.add(cb);
        connect();
    }

    @Override
    public void disconnect() {
        if (state != DISCONNECTED) {
            tracker().unbindService(context, connection);
        }
        ended();
    }

    @Override
    public boolean isConnected() {
        return state == CONNECTED;
    }

    @Override
    public boolean isConnecting() {
        return state == CONNECTING;
    }

    @Override
    public boolean isAvailable() {
        return context.getPackageManager().resolveService(new Intent(getStartServiceAction()).setPackage(getEndpoint()), 0) != null;
    }

    @Override
    public Set getScopes() {
        return scopes;
    }

    @Override
    public void setSessionTag(String tag) {
        sessionTag = tag;
    }

    @Override
    public void applySettings(ClientSettings settings, Set scopes) {
        this.settings = settings;
        this.scopes = scopes;
    }

    @Override
    public int getMinVersion() {
        return getMinApkVersion();
    }

    @Override
    public Feature[] getFeatures() {
        return getApiFeatures();
    }

    @Override
    public String getEndpoint() {
        return settings.packageName;
    }

    @Override
    public void addListener(ClientListener listener) {
        listeners.add(listener);
    }
}
