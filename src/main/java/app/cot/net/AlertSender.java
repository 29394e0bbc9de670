/*
 * Manages outgoing CoT traffic: one UDP socket in udpState, plus one TcpConnection per enabled
 * server, kept in connections by server id. The per-server ConnectionState values live in an
 * immutable map inside the states flow. Every change goes through setServerState or removeServer,
 * which then recompute the summary text and the health flag. connect must run before send, since
 * it sets running, opens UDP and fills servers and connections. Failed links are retried through
 * scheduleReconnect until stop clears running.
 */
package app.cot.net;

import app.coroutine.Continuation;
import app.settings.ConnectionState;
import app.settings.Logger;
import app.settings.ServerConfig;
import app.settings.SettingsCollector;
import app.settings.TransmissionController;
import app.tls.AppContextHolder;

import android.content.Context;
import android.net.ConnectivityManager;

import suspend.ContinuationImpl;

import emergency.TrackingRepository;

import intrinsics.CoroutineSingletons;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLSocket;

import flow.ReadonlyStateFlow;
import flow.StateFlows;
import flow.SharingStarted;
import flow.MutableStateFlow;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.concurrent.CoroutineLauncher;
import coroutines.Dispatchers;
import coroutines.ContextScope;
import app.location.ui.ResultUtils;

/**
 * Sends CoT events by UDP to the address and port in the settings and over TLS to each enabled
 * server, keeping a ConnectionState per server; a failed or lost server is reconnected after a
 * delay, and the network callback (NetworkMonitor) moves the states when the network goes and
 * comes back.
 */
public final class AlertSender {
    /**
     * The wait before each retry; reconnect delays this long before it checks the state again.
     */
    public static final long RECONNECT_DELAY_MS = 5000;
    /**
     * Bounds both the TCP connect and, as the read timeout, the TLS handshake in connectServer.
     */
    public static final int CONNECT_TIMEOUT_MS = 10000;

    public final Context context;
    public final TransmissionController settings;
    public final AppContextHolder certStore;
    public final Logger logRepository;
    /** The sender's own work runs on the IO dispatcher under a supervisor job. */
    public final ContextScope scope = CoroutineLauncher.createScope(app.location.ui.ContextHelper.plus(Dispatchers.IO, CoroutineLauncher.supervisorJob()));
    public final UdpState udpState;
    public final NetworkMonitor networkMonitor = new NetworkMonitor(this);
    /**
     * Maps server id to TcpConnection. computeIfAbsent keeps one object per id, reused across
     * reconnects, and only removeServer takes an entry out, so stop leaves disconnected entries
     * behind for send to skip.
     */
    public final Map connections = new ConcurrentHashMap();
    /**
     * Configs of the enabled servers that connect has seen; a reconnect task whose id is no longer
     * here does nothing.
     */
    public final Map<String, ServerConfig> servers = new ConcurrentHashMap<>();
    /**
     * Never changed in place: each change sets a fresh copy, so a map that a reader already holds
     * stays as it was.
     */
    private final MutableStateFlow states = StateFlows.mutableStateFlow(Collections.emptyMap());
    private final MutableStateFlow serverIds = StateFlows.mutableStateFlow(Collections.emptyList());
    private final MutableStateFlow summary = StateFlows.mutableStateFlow("0/0 connected");
    private final MutableStateFlow health = StateFlows.mutableStateFlow(Boolean.FALSE);
    /** Each server id's ConnectionState. */
    public final ReadonlyStateFlow connectionState = new ReadonlyStateFlow(states);
    /** The overall state: SENDING over CONNECTED over CONNECTING, RECONNECTING, FAILED, DISCONNECTED. */
    public final ReadonlyStateFlow connectionStatus;
    /** True while any server is connected. */
    public final ReadonlyStateFlow connectionHealth = new ReadonlyStateFlow(health);
    /** "n/m connected" over the enabled servers. */
    public final ReadonlyStateFlow connectionStream = new ReadonlyStateFlow(summary);
    /**
     * Set by connect and cleared by stop. The retry paths in reconnect, afterTcpSend and
     * connectServer check it, so no new connection starts after stop.
     */
    public volatile boolean running;

    public AlertSender(Context context, TransmissionController settings, AppContextHolder certStore, Logger logRepository) {
        this.context = context;
        this.settings = settings;
        this.certStore = certStore;
        this.logRepository = logRepository;
        this.udpState = new UdpState(logRepository);
        // Eager sharing starts collecting on this scope at construction, so the value stays
        // current even with no collector; it starts from DISCONNECTED.
        this.connectionStatus = StateFlows.stateIn((collector, continuation) -> states.collect(new SettingsCollector(collector, 26), continuation),
                scope, SharingStarted.EAGERLY, ConnectionState.DISCONNECTED);
    }

    public ConnectionState stateOf(String id) {
        ConnectionState state = (ConnectionState) ((Map) states.getValue()).get(id);
        // An id with no entry, such as one that never connected, reads as DISCONNECTED.
        return state != null ? state : ConnectionState.DISCONNECTED;
    }

    /**
     * Synchronized because connects, sends and reconnects run on IO threads; without it, two
     * copy-and-set updates could race and one state would be lost.
     */
    public synchronized void setServerState(String id, ConnectionState state) {
        Map<String, ConnectionState> next = new HashMap<>((Map<String, ConnectionState>) states.getValue());
        next.put(id, state);
        states.setValue(next);
        publishSummary();
    }

    private void publishSummary() {
        Map map = (Map) states.getValue();
        List ids = (List) serverIds.getValue();
        summary.setValue(new ConnectionStatusSummary(3, null).invoke(map, ids, null));
        // Only CONNECTED and SENDING count as healthy; CONNECTING, RECONNECTING and FAILED do not.
        health.setValue(map.containsValue(ConnectionState.CONNECTED) || map.containsValue(ConnectionState.SENDING));
    }

    /** Reconnects the server after RECONNECT_DELAY_MS, on this sender's scope. */
    public void scheduleReconnect(String id) {
        // The task looks the id up in servers and runs reconnect, which waits RECONNECT_DELAY_MS
        // first, so a retry never starts at once.
        CoroutineLauncher.launch(scope, null, null, new NetworkAvailableTask(this, id, null), 3);
    }

    /**
     * Opens UDP to the settings' address and port and a TLS link to each enabled server that is
     * not connected yet; registers the network callback on the first call.
     */
    public final Object connect(Continuation completion) {
        ConnectContinuation frame;
        // A ConnectContinuation with the sign bit set in state is this call being resumed: the bit
        // is cleared and work goes on from the saved state. Any other completion gets a new frame.
        if (completion instanceof ConnectContinuation && (((ConnectContinuation) completion).state & Integer.MIN_VALUE) != 0) {
            frame = (ConnectContinuation) completion;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new ConnectContinuation(this, (ContinuationImpl) completion);
        }
        Object result = frame.result;
        switch (frame.state) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                frame.client = this;
                // Only the first call, or the first after stop, registers the callback; if
                // registering throws, the failure is logged and connecting continues.
                if (!running) {
                    running = true;
                    try {
                        context.getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(networkMonitor);
                    } catch (RuntimeException e) {
                        logRepository.warn("Network", "No network callback: " + e.getMessage());
                    }
                }
                frame.label = (String) TrackingRepository.read(settings, 5);
                // Null, blank or non-numeric port text falls back to 6969.
                int port = parsePort((String) TrackingRepository.read(settings, 6), 6969);
                // The previous socket is closed before UdpSetup opens a new one, so calling
                // connect again does not leave the old socket open.
                if (udpState.socket != null) udpState.socket.close();
                frame.state = 1;
                Object setup = new UdpSetup(udpState, port, frame.label, null).invoke(scope, frame);
                if (setup == CoroutineSingletons.COROUTINE_SUSPENDED) return setup;
                break;
            }
            case 1:
                ResultUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        AlertSender client = frame.client;
        List<String> ids = new ArrayList<>();
        // The servers come from settings key 19; disabled ones are skipped and get no id, no
        // config and no connection attempt.
        for (Object item : (List) TrackingRepository.read(client.settings, 19)) {
            ServerConfig server = (ServerConfig) item;
            if (!server.enabled) continue;
            ids.add(server.id);
            client.servers.put(server.id, server);
            TcpConnection connection = (TcpConnection) client.connections.get(server.id);
            // connectServer blocks, so servers are opened one after another; an unreachable one
            // can hold the loop for up to the connect timeout plus the handshake timeout.
            if (connection == null || !connection.connected) client.connectServer(server);
        }
        // The summary's server list is replaced only after the loop, with the enabled ids found by
        // this call.
        client.serverIds.setValue(ids);
        client.publishSummary();
        return kotlin.Unit.INSTANCE;
    }

    /** Waits RECONNECT_DELAY_MS, then connects the server again if sending is still on. */
    public final Object reconnect(ServerConfig server, Continuation completion) {
        ReconnectContinuation frame;
        if (completion instanceof ReconnectContinuation && (((ReconnectContinuation) completion).state & Integer.MIN_VALUE) != 0) {
            frame = (ReconnectContinuation) completion;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new ReconnectContinuation(this, (ContinuationImpl) completion);
        }
        Object result = frame.result;
        switch (frame.state) {
            case 0:
                ResultUtils.throwOnFailure(result);
                frame.sender = server;
                frame.client = this;
                frame.state = 1;
                if (CoroutineLauncher.delay(RECONNECT_DELAY_MS, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        AlertSender client = frame.client;
        ServerConfig target = frame.sender;
        ConnectionState state = client.stateOf(target.id);
        // Checked after the delay: if stop ran in the meantime, or another path already
        // reconnected the server, nothing is opened.
        if (client.running && state != ConnectionState.CONNECTED && state != ConnectionState.SENDING) {
            client.connectServer(target);
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Broadcasts message by UDP, then writes it to each connected server. */
    public final Object send(String message, Continuation completion) {
        StreamContinuation frame;
        if (completion instanceof StreamContinuation && (((StreamContinuation) completion).state & Integer.MIN_VALUE) != 0) {
            frame = (StreamContinuation) completion;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new StreamContinuation(this, (ContinuationImpl) completion);
        }
        Object result = frame.result;
        switch (frame.state) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                frame.payload = message;
                frame.client = this;
                frame.state = 1;
                // UDP goes out first; the TCP writes start only after the broadcast returns,
                // either here in case 0 or on resume in case 1.
                Object sent = new UdpBroadcast(udpState, message, null).invoke(scope, frame);
                if (sent == CoroutineSingletons.COROUTINE_SUSPENDED) return sent;
                // ConcurrentHashMap iterators tolerate entries being added or removed during the
                // loop; the iterator is kept in the frame so that a resumed call carries on with
                // the next entry.
                frame.iterator = connections.entrySet().iterator();
                frame.buffer = new ObjectRef();
                break;
            }
            case 1:
                ResultUtils.throwOnFailure(result);
                frame.iterator = connections.entrySet().iterator();
                frame.buffer = new ObjectRef();
                break;
            case 2:
                ResultUtils.throwOnFailure(result);
                // A TCP write that suspended ends here; its result is handled as if the write had
                // returned at once, and then the loop moves on.
                frame.client.afterTcpSend(frame.key, result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        AlertSender client = frame.client;
        while (frame.iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) frame.iterator.next();
            TcpConnection connection = (TcpConnection) entry.getValue();
            if (!connection.connected) continue;
            frame.key = (String) entry.getKey();
            frame.buffer.element = connection;
            // Marked SENDING for the write; afterTcpSend then sets CONNECTED or starts a retry.
            client.setServerState(frame.key, ConnectionState.SENDING);
            frame.state = 2;
            Object sent = new TcpSender(connection, (String) frame.payload, null).invoke(client.scope, frame);
            if (sent == CoroutineSingletons.COROUTINE_SUSPENDED) return sent;
            client.afterTcpSend(frame.key, sent);
        }
        return kotlin.Unit.INSTANCE;
    }

    private void afterTcpSend(String id, Object sent) {
        // Only Boolean.TRUE counts as a successful write; false, null or any other value is a
        // failure.
        if (Boolean.TRUE.equals(sent)) {
            setServerState(id, ConnectionState.CONNECTED);
        } else if (running) {
            // A send that fails after stop closed the link leaves the server DISCONNECTED.
            TcpConnection connection = (TcpConnection) connections.get(id);
            if (connection != null) connection.disconnect();
            // The link is closed first, so the later connectServer opens a new socket on the same
            // TcpConnection.
            setServerState(id, ConnectionState.RECONNECTING);
            scheduleReconnect(id);
        }
    }

    /** Opens the server's TLS link (blocking) with the client certificate and trust from certStore. */
    public void connectServer(ServerConfig server) {
        TcpConnection connection = (TcpConnection) connections.computeIfAbsent(server.id, id -> new TcpConnection((String) id, certStore, logRepository));
        // Published before the blocking connect, so observers see the attempt while it runs.
        setServerState(server.id, ConnectionState.CONNECTING);
        try {
            // Created unconnected so that connect can take CONNECT_TIMEOUT_MS; certStore chooses
            // the factory per server.
            SSLSocket socket = (SSLSocket) certStore.socketFactory(server).createSocket();
            socket.connect(new InetSocketAddress(server.address, server.port), CONNECT_TIMEOUT_MS);
            // The read timeout bounds the handshake. It is reset to 0, meaning no timeout, once
            // the handshake succeeds, so an idle link is not broken by reads timing out.
            socket.setSoTimeout(CONNECT_TIMEOUT_MS);
            socket.startHandshake();
            socket.setSoTimeout(0);
            connection.socket = socket;
            connection.connected = true;
            setServerState(server.id, ConnectionState.CONNECTED);
            logRepository.info("TCP", "Connected to " + server.name + " (" + server.address + ":" + server.port + ")");
        } catch (Exception e) {
            // Any exception, from socket creation through the handshake, closes the connection and
            // marks the server FAILED; a retry is scheduled only while running.
            connection.disconnect();
            setServerState(server.id, ConnectionState.FAILED);
            logRepository.error("TCP", "Connect to " + server.name + " failed: " + e.getMessage());
            if (running) scheduleReconnect(server.id);
        }
    }

    /** Closes every link and the UDP socket and stops reconnecting. */
    public synchronized void stop() {
        // A second stop, or a stop before connect, returns at once; errors from unregistering are
        // ignored.
        if (!running) return;
        running = false;
        try {
            context.getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkMonitor);
        } catch (RuntimeException ignored) {
        }
        for (Object item : connections.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            ((TcpConnection) entry.getValue()).disconnect();
            // Each known server is set to DISCONNECTED, but its connection entry and config stay,
            // ready for the next connect.
            setServerState((String) entry.getKey(), ConnectionState.DISCONNECTED);
        }
        if (udpState.socket != null) udpState.socket.close();
        udpState.socket = null;
        udpState.enabled = false;
    }

    /** Drops a removed server: closes its link and forgets its state. */
    public synchronized void removeServer(String id) {
        // Removed from servers first, so a pending reconnect task for this id finds no config and
        // ends without connecting.
        servers.remove(id);
        TcpConnection connection = (TcpConnection) connections.remove(id);
        if (connection != null) connection.disconnect();
        Map<String, ConnectionState> next = new HashMap<>((Map<String, ConnectionState>) states.getValue());
        next.remove(id);
        states.setValue(next);
        List<String> ids = new ArrayList<>((List<String>) serverIds.getValue());
        ids.remove(id);
        serverIds.setValue(ids);
        publishSummary();
    }

    private static int parsePort(String text, int fallback) {
        try {
            // For example, " 8087 " gives 8087, while "abc" or null give the fallback, since a
            // NullPointerException is a RuntimeException.
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
