/*
 * Holds the TLS socket and connected flag for one server, plus the certificate store and logger
 * that TcpSender uses. The serverId is only checked for null and is not stored.
 */
package app.cot.net;

import kotlin.jvm.internal.Intrinsics;

/**
 * Per-server TLS socket state.
 */
public final class TcpConnection {
    public final app.tls.AppContextHolder certStore;
    public final app.settings.Logger logRepository;
    public javax.net.ssl.SSLSocket socket;
    /**
     * This field is volatile so that clears made by TcpSender's failure path and by disconnect are
     * seen by other threads, such as NetworkMonitor.onLost.
     */
    public volatile boolean connected;

    public TcpConnection(String serverId, app.tls.AppContextHolder certStore, app.settings.Logger logRepository) {
        Intrinsics.checkNotNullParameter(serverId, "serverId");
        Intrinsics.checkNotNullParameter(certStore, "certStore");
        Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        this.certStore = certStore;
        this.logRepository = logRepository;
    }

    public final void disconnect() {
        // Close errors are swallowed, so the fields are still reset and the disconnect is still
        // logged.
        try { if (socket != null) socket.close(); } catch (Exception ignored) {}
        socket = null;
        connected = false;
        logRepository.info("TCP", "Disconnected");
    }
}
