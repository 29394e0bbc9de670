/*
 * Tests four behaviours of CompatAdapter, each selected by its constructor arguments. It purges
 * rows older than a retention window from an EventSource table, and keeps a multimap in a
 * MutableScatterMap whose values are either a bare element or a MutableScatterSet. It also handles
 * failures while a session opens, and runs a guarded flow collect that rejects emits after
 * collection ends.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.DatabaseUtils;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import org.robolectric.RuntimeEnvironment;

import capture.SessionHolder;
import capture.SessionState;
import events.EventSource;
import flow.Collector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompatAdapterTest {

    @Test
    public void purgeDeletesOnlyEventsOlderThanRetention() {
        // The clock always reads 100000 ms and retention is 60000 ms, so the cutoff is 100000 −
        // 60000 = 40000.
        EventSource events = new EventSource(RuntimeEnvironment.getApplication(), null, () -> 100000L, new EventSource.Config(60000L));
        // The timestamps straddle the cutoff: 39999 is one millisecond too old, 40000 sits exactly
        // on it, and 99999 is recent.
        for (long ts : new long[] {39999L, 40000L, 99999L}) {
            ContentValues row = new ContentValues();
            row.put("timestamp_ms", ts);
            events.database().insert("events", null, row);
        }
        // Only the 39999 row goes, so the count is 1. The row at exactly 40000 survives, which
        // shows the age test is strict.
        assertEquals(1, new CompatAdapter(5, events).deleteExpiredEvents());
        assertEquals(2, DatabaseUtils.queryNumEntries(events.database(), "events", "timestamp_ms >= 40000", null));
        events.close();
    }

    @Test
    public void multiMapAddsAndRemoves() {
        CompatAdapter adapter = new CompatAdapter(11);
        MutableScatterMap<Object, Object> map = (MutableScatterMap<Object, Object>) adapter.delegate;
        String a = "a", b = "b";
        adapter.addToMultiMap("k", a);
        // A key with a single value stores that value bare, not wrapped in a set.
        assertSame(a, map.get("k"));
        adapter.addToMultiMap("k", b);
        // Adding "a" again is a duplicate, so the set that the second value created stays at size
        // 2.
        adapter.addToMultiMap("k", a);
        assertEquals(2, ((MutableScatterSet<?>) map.get("k")).getSize());
        assertTrue(adapter.removeAt("k", a));
        // Removing a value the key no longer holds returns false and changes nothing.
        assertEquals(false, adapter.removeAt("k", a));
        assertTrue(adapter.removeAt("k", b));
        // Removing the last value drops the key entirely, so get returns null rather than an empty
        // set.
        assertNull(map.get("k"));

        adapter.addToMultiMap("x", a);
        adapter.addToMultiMap("y", a);
        adapter.addToMultiMap("y", b);
        // removeFromAll strips "a" from every key: "x" held only "a" and vanishes, while "y" keeps
        // "b".
        adapter.removeFromAll(a);
        assertNull(map.get("x"));
        MutableScatterSet<Object> left = (MutableScatterSet<Object>) map.get("y");
        // After losing one of its two values, "y" stays a set of size 1 rather than collapsing
        // back to a bare value.
        assertTrue(left.getSize() == 1 && left.contains(b));
    }

    @Test
    public void failedOpeningClosesSessionAndHolder() {
        // The count sits in a one-element array so the lambdas below can increment it.
        int[] closes = {0};
        SessionHolder opening = new SessionHolder(() -> closes[0]++, SessionState.OPENING);
        // A failure while OPENING moves the holder to RELEASED and runs the close callback.
        new CompatAdapter(4, opening).onFailure(new IllegalStateException("open failed"));
        assertEquals(SessionState.RELEASED, opening.state);

        SessionHolder cancelled = new SessionHolder(() -> closes[0]++, SessionState.OPENING);
        // Cancellation during OPENING, and any failure once OPENED, leave the state as it was.
        // Each still runs the close callback, so all three holders together give 3 closes.
        new CompatAdapter(4, cancelled).onFailure(new CancellationException());
        SessionHolder opened = new SessionHolder(() -> closes[0]++, SessionState.OPENED);
        new CompatAdapter(4, opened).onFailure(new IllegalStateException());
        assertEquals(SessionState.OPENING, cancelled.state);
        assertEquals(SessionState.OPENED, opened.state);
        assertEquals(3, closes[0]);
    }

    @Test
    public void guardedCollectPassesValuesAndRefusesLeakedEmits() throws Exception {
        List<Object> got = new ArrayList<>();
        // Keeps the collector reachable after collect has returned, to prove later emits are
        // refused.
        Collector[] leaked = new Collector[1];
        // The upstream emits 1 and then 2, returning the result of the second emit as its own.
        CompatAdapter flow = new CompatAdapter((collector, cont) -> {
            leaked[0] = collector;
            collector.emit(1, cont);
            return collector.emit(2, cont);
        });
        // runBlocking drives collect to completion on the test thread before the assertions run.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> flow.collect((value, c) -> {
            got.add(value);
            return Unit.INSTANCE;
        }, cont));
        assertEquals(Arrays.asList(1, 2), got);
        // An emit through the leaked collector after collect finished throws
        // IllegalStateException, and 3 never reaches the list.
        assertThrows(IllegalStateException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> leaked[0].emit(3, cont)));
        assertEquals(2, got.size());
    }
}
