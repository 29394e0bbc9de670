/*
 * Runs AlertSender end to end against loopback sockets. A UDP socket receives what is sent to the
 * multicast address. A TLS listener with a freshly generated self-signed certificate acts as a
 * server and queues each complete event it reads. Each test first writes settings and a server
 * list through TransmissionController, then drives tracking, SOS, a connect that rejects the
 * certificate, or a lost-network callback. It then checks the received events, per-server
 * ConnectionState and the "x/y connected" summary. The shared DataStoreHolder singleton is cleared
 * before and after each test so stored settings never carry over.
 */
package app.cot.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.cot.CotBuilder;
import app.settings.ConnectionState;
import app.settings.DataStoreHolder;
import app.settings.Logger;
import app.settings.SaveServersAction;
import app.settings.ServerConfig;
import app.settings.SettingsStore;
import app.settings.TransmissionController;
import app.tls.AppContextHolder;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;

import emergency.OrientationTracker;
import emergency.TrackerEngine;
import emergency.TrackingRepository;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import suspend.SuspendLambda;
import app.concurrent.CoroutineLauncher;
import coroutines.Dispatchers;
import datastore.PreferencesEditor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertSenderTest {
    private Application app;
    private TransmissionController settings;
    private Logger logger;
    private AlertSender sender;
    private DatagramSocket udp;
    private SSLServerSocket tls;
    /**
     * Filled by per-client reader threads and drained by tests with a timed poll.
     */
    private final BlockingQueue<String> tlsEvents = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clears the shared store so the new TransmissionController starts from empty settings.
        DataStoreHolder.dataStoreSingleton.instance = null;
        settings = new TransmissionController(app);
        logger = new Logger();
        sender = new AlertSender(app, settings, new AppContextHolder(app, logger), logger);
        // Created unbound so reuse-address can be set before binding to a free loopback port (port
        // 0). configure later writes that port into the settings.
        udp = new DatagramSocket(null);
        udp.setReuseAddress(true);
        udp.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        // A 10 s timeout makes receive fail instead of hanging when nothing is sent.
        udp.setSoTimeout(10000);
        tls = selfSignedListener();
        // Accepts clients in a loop and gives each one a reader thread that queues events until a
        // read fails. Closing tls in tearDown makes accept throw, which ends this loop.
        Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    SSLSocket client = (SSLSocket) tls.accept();
                    new Thread(() -> {
                        try {
                            while (true) tlsEvents.add(readEvent(client.getInputStream()));
                        } catch (Exception ignored) {
                        }
                    }).start();
                }
            } catch (Exception ignored) {
            }
        });
        // Daemon, so a blocked accept never keeps the test JVM alive.
        acceptor.setDaemon(true);
        acceptor.start();
    }

    @After
    public void tearDown() throws Exception {
        // Stops the sender before closing the sockets it sends to.
        sender.stop();
        udp.close();
        tls.close();
        DataStoreHolder.dataStoreSingleton.instance = null;
    }

    private static SSLServerSocket selfSignedListener() throws Exception {
        // A new RSA key and certificate are made every run. The certificate is valid from 60000 ms
        // before now to 3600000 ms after.
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        X500Name name = new X500Name("CN=localhost");
        long now = System.currentTimeMillis();
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                name, BigInteger.ONE, new Date(now - 60000), new Date(now + 3600000), name, pair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256WithRSA").build(pair.getPrivate())));
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        // The same password protects the key entry and unlocks it in kmf.init below.
        store.setKeyEntry("server", pair.getPrivate(), "pw".toCharArray(), new X509Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "pw".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        // Only key managers are supplied, which is what the server side of a handshake needs.
        ctx.init(kmf.getKeyManagers(), null, null);
        // Port 0 picks a free port; the backlog is 5 and the listener accepts only loopback
        // connections.
        SSLServerSocket server = (SSLServerSocket) ctx.getServerSocketFactory().createServerSocket(0, 5, InetAddress.getLoopbackAddress());
        return server;
    }

    /**
     * trustAll decides whether server s1 accepts the self-signed certificate; the untrusted-server
     * test passes false.
     */
    private void configure(boolean trustAll) {
        // The multicast address and port point at the local UDP socket, so every multicast send
        // lands there.
        settings.save((prefs, continuation) -> {
            ((PreferencesEditor) prefs).preferences.set(SettingsStore.multicastAddress, "127.0.0.1");
            ((PreferencesEditor) prefs).preferences.set(SettingsStore.port, String.valueOf(udp.getLocalPort()));
            ((PreferencesEditor) prefs).preferences.set(SettingsStore.pollInterval, 1f);
            return kotlin.Unit.INSTANCE;
        });
        ArrayList<ServerConfig> servers = new ArrayList<>();
        // s1 is enabled and points at the TLS listener; s2 is disabled. The summaries read "x/1"
        // even with two servers, so only enabled servers are counted.
        servers.add(new ServerConfig("s1", "Local", "127.0.0.1", tls.getLocalPort(), "ssl", true, 8446, 8443, trustAll));
        servers.add(new ServerConfig("s2", "Off", "127.0.0.1", 1, "ssl", false, 8446, 8443, true));
        settings.save(new SaveServersAction(servers, null));
    }

    /**
     * Reads byte by byte until the text ends with "</event>", so each call returns exactly one
     * event from a stream that may carry several. Each byte becomes one char, so only single-byte
     * characters come through intact.
     */
    private static String readEvent(InputStream in) throws Exception {
        StringBuilder text = new StringBuilder();
        while (!text.toString().endsWith("</event>")) {
            int next = in.read();
            // End of stream throws, which ends the reader thread's loop.
            if (next < 0) throw new java.io.EOFException();
            text.append((char) next);
        }
        return text.toString();
    }

    @Test
    public void trackingSendsTheFixByUdpAndTls() throws Exception {
        configure(true);
        // The event uid is asserted as "uid-1", so it comes from the CotBuilder supplier rather
        // than this id.
        android.provider.Settings.Secure.putString(app.getContentResolver(), "android_id", "a1b2c3d4e5f6");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        OrientationTracker tracker = new OrientationTracker(app, logger);
        TrackerEngine engine = new TrackerEngine(new TrackingRepository(settings, tracker, new CotBuilder(() -> "uid-1")), sender, logger);
        engine.start(CoroutineLauncher.createScope(Dispatchers.IO));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        fix.setTime(System.currentTimeMillis());
        // The shadow delivers the fix, and idling the main looper runs the queued main-thread
        // callbacks, so the listener sees it before the socket reads.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
        udp.receive(packet);
        String datagram = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
        // The coordinates must appear exactly as set on the fix.
        assertTrue(datagram, datagram.contains("lat=\"48.85\" lon=\"2.35\""));
        String event = tlsEvents.poll(10, TimeUnit.SECONDS);
        assertTrue(event, event.contains("uid=\"uid-1\"") && event.contains("lat=\"48.85\""));
        // s1 is the only enabled server and it is connected.
        assertEquals("1/1 connected", sender.connectionStream.getValue());
        // The send that carried the event settles (SENDING back to CONNECTED) before tracking stops.
        for (int i = 0; i < 100 && sender.stateOf("s1") != ConnectionState.CONNECTED; i++) Thread.sleep(20);

        engine.stop();
        // Stopping tracking disconnects s1.
        assertEquals(ConnectionState.DISCONNECTED, sender.stateOf("s1"));
    }

    @Test
    public void sosGoesToUdpAndServersWithoutTracking() throws Exception {
        configure(true);
        TrackerEngine engine = new TrackerEngine(new TrackingRepository(settings, new OrientationTracker(app, logger),
                new CotBuilder(() -> "uid-1")), sender, logger);
        // The stored string becomes the text of the emergency element asserted below.
        settings.storeString("Eagle", null);
        // The engine was never started, which shows SOS goes out even without tracking.
        engine.sendEmergency(false);
        DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
        udp.receive(packet);
        assertTrue(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).contains("type=\"b-a-o-tbl\""));
        String event = tlsEvents.poll(10, TimeUnit.SECONDS);
        assertTrue(event, event.contains("<emergency type=\"911 Alert\">Eagle</emergency>"));
    }

    @Test
    public void untrustedServerFailsAndSummaryCountsConnected() throws Exception {
        configure(false);
        // connect is called directly with a bare continuation. Returning Unit means it finished
        // without suspending, so the states can be checked right away.
        Object done = sender.connect(new SuspendLambda(1, null) { });
        assertEquals(kotlin.Unit.INSTANCE, done);
        // With trustAll false, the handshake against the self-signed certificate fails, leaving s1
        // FAILED and the summary at 0/1.
        assertEquals(ConnectionState.FAILED, sender.stateOf("s1"));
        assertEquals("0/1 connected", sender.connectionStream.getValue());
        // A TLS failure leaves UDP sending enabled.
        assertTrue(sender.udpState.enabled);
    }

    @Test
    public void networkLostMovesConnectedServersToReconnecting() throws Exception {
        configure(true);
        sender.connect(new SuspendLambda(1, null) { });
        assertEquals(ConnectionState.CONNECTED, sender.stateOf("s1"));
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // connect registered networkMonitor with the ConnectivityManager.
        assertTrue(shadowOf(cm).getNetworkCallbacks().contains(sender.networkMonitor));

        // Any network works here: onLost moves the CONNECTED server s1 to RECONNECTING.
        Network network = org.robolectric.shadows.ShadowNetwork.newInstance(1);
        sender.networkMonitor.onLost(network);
        assertEquals(ConnectionState.RECONNECTING, sender.stateOf("s1"));
    }
}
