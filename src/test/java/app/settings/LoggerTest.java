/*
 * Checks Logger's two outputs. channel publishes a new list object after writes, capped at the
 * newest 200 entries. Each level is also echoed to Android's log under a tag made of "OTT/" plus
 * the category.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoggerTest {

    @Test
    public void keepsNewest200AndPublishesSnapshots() {
        Logger logger = new Logger();
        List<LogEntry> before = logger.channel.getValue();
        // 205 writes overflow the cap by five, so m0 to m4 are dropped and m5 becomes the oldest
        // entry kept.
        for (int i = 0; i < 205; i++) {
            logger.info("Net", "m" + i);
        }
        List<LogEntry> after = logger.channel.getValue();
        // A new list instance is required rather than the old one changed in place, so observers
        // comparing by reference see the update.
        assertNotSame(before, after);
        assertEquals(200, after.size());
        assertEquals("m5", after.get(0).message);
        assertEquals("m204", after.get(199).message);
    }

    @Test
    public void levelsGoToAndroidLogUnderOttTag() {
        Logger logger = new Logger();
        logger.warn("Gps", "weak");
        logger.error("Gps", "lost");
        // Items come back in write order, with the warning first and the error second.
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("OTT/Gps");
        assertEquals(2, items.size());
        assertEquals(android.util.Log.WARN, items.get(0).type);
        assertEquals(android.util.Log.ERROR, items.get(1).type);
        assertEquals("lost", items.get(1).msg);
    }
}
