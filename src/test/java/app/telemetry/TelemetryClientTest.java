/*
 * Binds a TelemetryClient to a ClientTelemetryService running under Robolectric and checks that
 * logTelemetry's request reaches the service intact. The service's binder is registered for its
 * component name before the client is built, so the client's bind resolves to it. Idling the main
 * looper then runs the binding and the delivery. After that, the task is complete and the service
 * has recorded the request.
 */
package app.telemetry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.internal.service.ClientTelemetryService;

import compat.MainThreadHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import tasks.ApiTask;
import telemetrymodel.TelemetryOptions;
import telemetrymodel.TelemetryRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TelemetryClientTest {

    @Test
    public void logTelemetryBindsToTheServiceAndDeliversTheRequest() {
        Application app = RuntimeEnvironment.getApplication();
        ClientTelemetryService service = Robolectric.setupService(ClientTelemetryService.class);
        ComponentName name = new ComponentName(app, ClientTelemetryService.class);
        // Without this mapping, Robolectric's shadow application would not connect the bind to
        // this service object.
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(null));

        TelemetryClient client = new TelemetryClient(app, TelemetryClient.clientApi, new TelemetryOptions("ClientTelemetry.API"), MainThreadHolder.MAIN_HANDLER);
        ApiTask task = client.logTelemetry(new TelemetryRequest(3, new String[]{"locate"}));
        // Binding and delivery are posted to the main looper, so nothing is delivered until it is
        // idled here.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(task.isComplete());
        assertNull(task.getException());
        assertEquals(1, service.received.size());
        // The configVersion and the invocations array must arrive with the same values the request
        // was built with.
        assertEquals(3, service.received.get(0).configVersion);
        assertArrayEquals(new String[]{"locate"}, service.received.get(0).invocations);
        // The bind intent names the service component and carries the API name from
        // TelemetryOptions as the "api" extra.
        Intent bound = shadowOf(app).getNextStartedService();
        assertEquals(name, bound.getComponent());
        assertEquals("ClientTelemetry.API", bound.getStringExtra("api"));
    }
}
