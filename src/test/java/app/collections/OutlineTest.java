/*
 * Tests that Outline compares by field values, and that its iterator hands out child items without
 * allowing removal. Also tests that an ItemIterator over a PersistentHashMapBuilder removes
 * entries from the map itself.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class OutlineTest {
    /**
     * Fixes every field except opacity and items, so each test varies only those two.
     */
    private static Outline outline(float opacity, List items) {
        return new Outline("group", 0, 0, 24, 24, 1, 0, opacity, Collections.emptyList(), items);
    }

    @Test
    public void outlinesWithEqualFieldsAreEqualAndWalkTheirItemsReadOnly() {
        Outline leaf = outline(1, Collections.emptyList());
        Outline a = outline(1, List.of(leaf));
        assertEquals(a, outline(1, List.of(leaf)));
        assertEquals(a.hashCode(), outline(1, List.of(leaf)).hashCode());
        assertNotEquals(a, outline(0.5f, List.of(leaf)));
        // Two NaN opacities must compare equal here, even though NaN == NaN is false for primitive
        // floats.
        assertEquals(outline(Float.NaN, List.of()), outline(Float.NaN, List.of()));

        Iterator it = a.iterator();
        assertSame(leaf, it.next());
        assertFalse(it.hasNext());
        // remove on an Outline's iterator throws, so walking the items can never change them.
        assertThrows(UnsupportedOperationException.class, it::remove);
    }

    @Test
    public void mapWalkRemovesFromTheMap() {
        app.collections.PersistentHashMapBuilder map = new app.collections.PersistentHashMapBuilder();
        map.put("a", 1);
        map.put("b", 2);
        ItemIterator it = new ItemIterator(map);
        assertEquals("a", ((Map.Entry) it.next()).getKey());
        // Removing the entry just returned ("a") does not end the walk; the next entry, "b", still
        // follows. The test relies on "a" being yielded before "b".
        it.remove();
        assertTrue(it.hasNext());
        assertEquals("b", ((Map.Entry) it.next()).getKey());
        assertFalse(it.hasNext());
        // The removal reached the backing map, which now holds only b=2.
        assertEquals(Map.of("b", 2), map);
    }
}
