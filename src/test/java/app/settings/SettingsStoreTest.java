/*
 * Writes one value of each kind through TransmissionController's save actions, then drops the
 * shared data-store instance. It reads everything back through a second controller, which proves
 * the values reached the file rather than staying in memory. read pulls a single field out of the
 * current store contents by index.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsStoreTest {
    /**
     * Feeds the store's current value to a SettingsCollector for the given index and captures what
     * it emits. The callback only records the value, so no continuation is needed. The result is
     * null if nothing was emitted.
     */
    private static Object read(TransmissionController settings, int index) {
        Object[] found = new Object[1];
        new SettingsCollector((value, continuation) -> found[0] = value, index)
                .emit(settings.store.current(), (kotlin.coroutines.Continuation) null);
        return found[0];
    }

    @Test
    public void eachSaveActionIsReadBackAfterReopening() {
        DataStoreHolder.dataStoreSingleton.instance = null; // a store left by another test names its own folder
        TransmissionController settings = new TransmissionController(RuntimeEnvironment.getApplication());
        ArrayList<ServerConfig> servers = new ArrayList<>();
        servers.add(new ServerConfig("id1", "Base", "10.0.0.5", 8089, "ssl", true, 8446, 8443, false));
        settings.save(new SaveServersAction(servers, null));
        settings.save(new SaveEnumNameAction(CoordinateFormat.values()[1], null));
        settings.storeString("Eagle", null);
        settings.save(new SaveEnabledAction(true, null));
        settings.save(new SaveFlagAction(true, null));
        settings.save(new SaveOptionAction(false, null));
        settings.save(new SaveLongAction(42L, null));
        settings.save(new SaveNineOneOneAction(2, null));

        DataStoreHolder.dataStoreSingleton.instance = null; // closes the store: the next one reads the file
        TransmissionController reopened = new TransmissionController(RuntimeEnvironment.getApplication());
        assertEquals(servers, read(reopened, 19));
        // lookupServer finds the same entry by its id as the list read by index.
        assertEquals(servers.get(0), reopened.lookupServer("id1", null));
        assertEquals(CoordinateFormat.values()[1], read(reopened, 7));
        assertEquals("Eagle", read(reopened, 13));
        assertEquals(true, read(reopened, 25));
        assertEquals(true, read(reopened, 14));
        assertEquals(false, read(reopened, 10));
        assertEquals(42L, read(reopened, 3));
        // The int given to SaveNineOneOneAction is read back under emergency_type as an enum name
        // string, not as the number.
        assertEquals("NineOneOne", reopened.lookupString("emergency_type", null));
    }
}
