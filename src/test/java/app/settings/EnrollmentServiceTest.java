/*
 * Runs TrackerViewModel.applyParams end to end against an EnrollmentServerStandIn on local ports
 * and watches enrollmentStatus and enrollmentState for each outcome. The steps build on each other
 * in order. An untrusted server fails at TLS, and a blank host fails before any request. Once a
 * trust-all entry exists, a wrong password fails with HTTP 401. The right password succeeds and
 * stores the server with client and CA stores. A later entry without trust-all still reaches the
 * password check because the stored CA is trusted, and AlertSender then connects to the streaming
 * port. The finally block stops the server and clears the shared store.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.cot.CotBuilder;
import app.cot.net.AlertSender;
import app.emergency.TrackerViewModel;
import app.enrollment.EnrollmentClient;
import app.tls.AppContextHolder;

import android.app.Application;
import android.os.Looper;

import emergency.OrientationTracker;
import emergency.TrackerEngine;
import emergency.TrackingRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
    public void applyParamsEnrolsWithTheStandInAndFailsOnWrongPasswordOrEmptyHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the shared data-store instance first keeps this test's saved servers separate
        // from any store another test left open.
        DataStoreHolder.dataStoreSingleton.instance = null;
        Logger logger = new Logger();
        TransmissionController settings = new TransmissionController(app);
        AppContextHolder certStore = new AppContextHolder(app, logger);
        AlertSender sender = new AlertSender(app, settings, certStore, logger);
        OrientationTracker tracker = new OrientationTracker(app, logger);
        CotBuilder cot = new CotBuilder(new ClientIdProvider(settings, 0));
        TrackerViewModel model = new TrackerViewModel(app, settings, logger, sender, tracker,
                new EnrollmentClient(certStore, settings, logger), certStore,
                new TrackerEngine(new TrackingRepository(settings, tracker, cot), sender, logger), cot);
        // The HTTPS and streaming ports the server actually bound are read back from it and passed
        // into the form as strings.
        EnrollmentServerStandIn server = new EnrollmentServerStandIn("127.0.0.1", 0, 0, "enrol", "secret");
        String api = String.valueOf(server.https.getAddress().getPort());
        String stream = String.valueOf(server.streaming.getLocalPort());
        try {
            // The stand-in's own CA is no platform anchor: a server nobody marked trust-all is refused.
            model.applyParams(form("127.0.0.1", "secret", stream, api));
            // Only a substring is matched, because the status carries the underlying TLS error
            // text.
            await(() -> String.valueOf(model.enrollmentStatus.getValue()).contains("certification path"));
            assertEquals(EnrollmentState.FAILED, model.enrollmentState.getValue());
            // A host of a single space counts as missing, so the check looks past whitespace and
            // fails before contacting the server.
            model.applyParams(form(" ", "secret", stream, api));
            await(() -> "Enrollment failed: Server host is required".equals(model.enrollmentStatus.getValue()));
            assertEquals(EnrollmentState.FAILED, model.enrollmentState.getValue());
            // Neither failure stored a server. Index 19 is where the server list is read from, as
            // the successful case below also shows.
            assertTrue(((List) TrackingRepository.read(settings, 19)).isEmpty());

            int port = server.streaming.getLocalPort();
            // A trust-all entry for the same address lets the next attempts get past TLS, so the
            // wrong password now surfaces as HTTP 401.
            settings.save(new SaveServersAction(new ArrayList<>(List.of(
                    new ServerConfig("Local", "127.0.0.1", port, port, port, true, 0))), null));
            model.applyParams(form("127.0.0.1", "wrong", stream, api));
            await(() -> String.valueOf(model.enrollmentStatus.getValue()).contains("HTTP 401"));
            assertEquals(EnrollmentState.FAILED, model.enrollmentState.getValue());

            model.applyParams(form("127.0.0.1", "secret", stream, api));
            await(() -> model.enrollmentState.getValue() == EnrollmentState.SUCCEEDED);
            // After enrolment exactly one entry remains, keeping the address, the streaming port
            // and the trust-all flag. Both a client store and a CA store now exist under its id.
            List<ServerConfig> servers = (List<ServerConfig>) TrackingRepository.read(settings, 19);
            assertEquals(1, servers.size());
            ServerConfig added = servers.get(0);
            assertEquals("127.0.0.1", added.address);
            assertEquals(port, added.port);
            assertTrue(added.trustAllCerts);
            assertTrue(certStore.clientStoreFile(added.id).isFile() && certStore.caStoreFile(added.id).isFile());
            // Without trust-all, the CA stored by the enrolment is trusted: the request gets past TLS to the password check.
            settings.save(new SaveServersAction(new ArrayList<>(List.of(new ServerConfig(added.id, added.name, added.address,
                    port, "ssl", true, added.csrPort, added.secureApiPort, false))), null));
            model.applyParams(form("127.0.0.1", "wrong", stream, api));
            await(() -> String.valueOf(model.enrollmentStatus.getValue()).contains("HTTP 401"));
            // Tracking's TLS link to the streaming port, which wants a client certificate of its CA.
            sender.connectServer(added);
            // stateOf must already report CONNECTED when connectServer returns. The server is
            // removed again before the finally block stops the enrolment server.
            assertEquals(ConnectionState.CONNECTED, sender.stateOf(added.id));
            sender.removeServer(added.id);
        } finally {
            server.stop();
            DataStoreHolder.dataStoreSingleton.instance = null;
        }
    }

    // As SaveConfigAction fills it: host in serverURL, username in serverPort, password in username, streaming port in password.
    private static EnrollmentParameters form(String host, String password, String stream, String api) {
        // Both API port slots get the same value, because the enrolment server serves a single
        // HTTPS port. The username is always "enrol", matching the account the server was created
        // with.
        return new EnrollmentParameters(null, host, "enrol", null, password, stream, api, api, null, null, null, false, null, 16137);
    }

    /**
     * Up to 1500 polls of 20 ms, about 30 seconds, since enrolment involves real socket traffic on
     * other threads.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
