package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.cot.net.AlertSender;
import app.enrollment.EnrollmentClient;
import app.tls.AppContextHolder;

import android.app.Application;

import emergency.TrackingRepository;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.EnrollmentServerStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnrollmentServiceTest {

    @Test
    public void enrolsWithTheStandInAndFailsOnWrongPasswordOrEmptyHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataStoreHolder.dataStoreSingleton.d = null;
        Logger logger = new Logger();
        TransmissionController settings = new TransmissionController(app);
        AppContextHolder certStore = new AppContextHolder(app, logger);
        EnrollmentClient client = new EnrollmentClient(certStore, settings, logger);
        AlertSender sender = new AlertSender(app, settings, certStore, logger);
        EnrollmentServerStandIn server = new EnrollmentServerStandIn("127.0.0.1", 0, 0, "enrol", "secret");
        String api = String.valueOf(server.https.getAddress().getPort());
        String stream = String.valueOf(server.streaming.getLocalPort());
        try {
            assertEquals(EnrollmentState.FAILED, enrol(client, sender, "127.0.0.1", "wrong", stream, api));
            assertTrue(client.getMessage().getValue(), client.getMessage().getValue().contains("HTTP 401"));
            assertEquals(EnrollmentState.FAILED, enrol(client, sender, " ", "secret", stream, api));
            assertEquals("Enrollment failed: Server host is required", client.getMessage().getValue());
            assertTrue(((List) TrackingRepository.read(settings, 19)).isEmpty());

            assertEquals(EnrollmentState.SUCCEEDED, enrol(client, sender, "127.0.0.1", "secret", stream, api));
            assertEquals(EnrollmentState.SUCCEEDED, client.getStatus().getValue());
            List<ServerConfig> servers = (List<ServerConfig>) TrackingRepository.read(settings, 19);
            assertEquals(1, servers.size());
            ServerConfig added = servers.get(0);
            assertEquals("127.0.0.1", added.address);
            assertEquals(server.streaming.getLocalPort(), added.port);
            assertTrue(certStore.clientStoreFile(added.id).isFile() && certStore.caStoreFile(added.id).isFile());
            // Tracking's TLS link to the streaming port, which wants a client certificate of its CA.
            sender.connectServer(added);
            assertEquals(ConnectionState.CONNECTED, sender.stateOf(added.id));
            sender.removeServer(added.id);
        } finally {
            server.stop();
            DataStoreHolder.dataStoreSingleton.d = null;
        }
    }

    // The form's order: host in serverURL, username in serverPort, password in username, streaming port in password.
    private static Object enrol(EnrollmentClient client, AlertSender sender, String host, String password, String stream, String api)
            throws InterruptedException {
        BlockingQueue<Object> outcome = new LinkedBlockingQueue<>();
        new EnrollmentService(client, sender).execute(new EnrollmentParameters(null, host, "enrol", null, password, stream,
                api, api, null, null, null, false, null, 16137), new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                outcome.add(result);
            }
        });
        return outcome.poll(30, TimeUnit.SECONDS);
    }
}
