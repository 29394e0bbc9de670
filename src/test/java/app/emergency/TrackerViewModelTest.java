/*
 * Builds a full TrackerViewModel graph on the Robolectric application and checks that two streams
 * reach the model. A message written through the Logger must appear as the newest entry of
 * logState. A coordinate format saved through TransmissionController must replace the default in
 * dmsFlow. The same Logger and TransmissionController objects go to every collaborator, so writes
 * made directly on them must be observed by the model. Results arrive asynchronously, so each
 * check polls with await instead of asserting at once.
 */
package app.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.cot.CotBuilder;
import app.cot.net.AlertSender;
import app.enrollment.EnrollmentClient;
import app.settings.ClientIdProvider;
import app.settings.CoordinateFormat;
import app.settings.DataStoreHolder;
import app.settings.LogEntry;
import app.settings.Logger;
import app.settings.SaveEnumNameAction;
import app.settings.TransmissionController;
import app.tls.AppContextHolder;
import emergency.OrientationTracker;
import emergency.TrackerEngine;
import emergency.TrackingRepository;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackerViewModelTest {

    /**
     * Polls up to 100 times, each time draining queued main-looper tasks and then sleeping 20 ms,
     * so the wait is about two seconds at most. The final assertTrue fails the test if the
     * condition never held, rather than returning quietly.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void logAndStoredFormatReachTheModel() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Logger logger = new Logger();
        // Clearing the shared data-store singleton before building TransmissionController keeps it
        // from reusing a store that another test left open in the same JVM.
        DataStoreHolder.dataStoreSingleton.instance = null;
        TransmissionController settings = new TransmissionController(app);
        AppContextHolder certStore = new AppContextHolder(app, logger);
        AlertSender sender = new AlertSender(app, settings, certStore, logger);
        OrientationTracker tracker = new OrientationTracker(app, logger);
        CotBuilder cot = new CotBuilder(new ClientIdProvider(settings, 0));
        TrackerEngine engine = new TrackerEngine(new TrackingRepository(settings, tracker, cot), sender, logger);
        TrackerViewModel model = new TrackerViewModel(app, settings, logger, sender, tracker,
                new EnrollmentClient(certStore, settings, logger), certStore, engine, cot);

        logger.info("Test", "hello");
        await(() -> {
            // logState holds a list, and only its last element is checked, because the Logger may
            // already hold other entries.
            List<?> entries = (List<?>) model.logState.getValue();
            return !entries.isEmpty() && "hello".equals(((LogEntry) entries.get(entries.size() - 1)).message);
        });

        // DMS is the value seen before any format is saved, so the save below has to change it for
        // the second wait to pass.
        assertEquals(CoordinateFormat.DMS, model.dmsFlow.getValue());
        settings.save(new SaveEnumNameAction(CoordinateFormat.MGRS, null));
        await(() -> model.dmsFlow.getValue() == CoordinateFormat.MGRS);
    }
}
