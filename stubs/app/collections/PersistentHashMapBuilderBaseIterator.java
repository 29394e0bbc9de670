// Stand-in for Compose's PersistentHashMapBuilderBaseIterator: walks a map builder's entries; hasNext says whether one is left.
package app.collections;

import java.util.Iterator;
import java.util.Map;

public final class PersistentHashMapBuilderBaseIterator implements Iterator<Map.Entry<Object, Object>> {
    public final PersistentHashMapBuilder builder;
    public final TrieNodeBaseIterator[] path;
    private final Iterator<Map.Entry<Object, Object>> entries;
    /** hasNext, kept current after each step. */
    public boolean hasNext;

    public PersistentHashMapBuilderBaseIterator(PersistentHashMapBuilder builder, TrieNodeBaseIterator[] path) {
        this.builder = builder;
        this.path = path;
        this.entries = builder.entrySet().iterator();
        this.hasNext = entries.hasNext();
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Map.Entry<Object, Object> next() {
        Map.Entry<Object, Object> entry = entries.next();
        hasNext = entries.hasNext();
        return entry;
    }

    /** Removes the last entry returned from the builder. */
    @Override
    public void remove() {
        entries.remove();
    }
}
