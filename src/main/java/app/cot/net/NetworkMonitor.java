/*
 * Reacts to Android connectivity callbacks for an AlertSender and ignores them unless the sender's
 * running flag is set. When a network becomes available and the shared connection status is
 * DISCONNECTED or FAILED, it launches a NetworkAvailableTask in the sender's scope. When a network
 * is lost, each server whose TcpConnection is still marked connected is set to RECONNECTING and
 * given a scheduled reconnect.
 */
package app.cot.net;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.Map;
import java.util.Set;

import app.concurrent.CoroutineLauncher;

import flow.MutableStateFlow;

import app.settings.ConnectionState;

import kotlin.jvm.internal.Intrinsics;

/**
 * NetworkCallback implementation for network availability monitoring.
 */
public final class NetworkMonitor extends ConnectivityManager.NetworkCallback {
    public final AlertSender owner;

    public NetworkMonitor(AlertSender owner) {
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        if (!owner.running) return;

        owner.logRepository.info("Network", "Network available");
        ConnectionState current = (ConnectionState) ((MutableStateFlow) owner.connectionStatus.flow).getValue();
        // Other states, such as CONNECTED or RECONNECTING, launch nothing, so a live or recovering
        // connection is not restarted.
        if (current == ConnectionState.DISCONNECTED || current == ConnectionState.FAILED) {
            CoroutineLauncher.launch(owner.scope, null, null, new NetworkAvailableTask(owner, null), 3);
        }
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        if (!owner.running) return;

        owner.logRepository.warn("Network", "Network lost");
        for (Map.Entry entry : (Set<Map.Entry>) owner.connections.entrySet()) {
            String id = (String) entry.getKey();
            TcpConnection conn = (TcpConnection) entry.getValue();
            // Entries already marked not connected keep their current state and get no new
            // reconnect.
            if (conn.connected) {
                owner.setServerState(id, ConnectionState.RECONNECTING);
                owner.scheduleReconnect(id);
            }
        }
    }
}
