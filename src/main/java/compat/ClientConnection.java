/*
 * Declares the contract for a client connection: connecting and disconnecting, reporting state,
 * endpoint, scopes and features, and taking settings, a session tag, listeners and callbacks.
 */
package compat;

import common.Feature;
import client.ClientListener;
import connection.ClientSettings;
import connection.ConnectionCallbacks;

import java.util.Set;

public interface ClientConnection {
    boolean isConnected();

    Set getScopes();

    void setSessionTag(String str);

    /**
     * Takes the client settings together with the scopes requested for them.
     */
    void applySettings(ClientSettings settings, Set scopes);

    int getMinVersion();

    boolean isAvailable();

    Feature[] getFeatures();

    void disconnect();

    String getEndpoint();

    void addListener(ClientListener listener);

    void registerCallbacks(ConnectionCallbacks callbacks);

    void connect();

    boolean isConnecting();
}
