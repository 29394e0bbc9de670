/*
 * Mutable UDP broadcast settings shared by UdpSetup, which fills them in, and UdpBroadcast, which
 * reads them. The port defaults to 6969 until setup stores another.
 */
package app.cot.net;

import java.net.InetAddress;
import java.net.MulticastSocket;

import kotlin.jvm.internal.Intrinsics;

public final class UdpState {
    public final app.settings.Logger logRepository;
    public int port;
    public MulticastSocket socket;
    public InetAddress group;
    /**
     * This field is volatile so that the value written by UdpSetup is seen by other threads
     * without extra locking.
     */
    public volatile boolean enabled;

    public UdpState(app.settings.Logger logRepository) {
        Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        this.logRepository = logRepository;
        this.port = 6969;
    }
}
