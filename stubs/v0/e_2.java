// Stand-in for Compose's PersistentHashMapBuilderBaseIterator under its short name: walks a map builder's entries; c says whether one is left.
package v0;

import java.util.Iterator;
import java.util.Map;

public final class e_2 implements Iterator<Map.Entry<Object, Object>> {
    public final y0.c_2 builder;
    public final m_2[] path;
    private final Iterator<Map.Entry<Object, Object>> entries;
    /** hasNext, kept current after each step. */
    public boolean c;

    public e_2(y0.c_2 builder, m_2[] path) {
        this.builder = builder;
        this.path = path;
        this.entries = builder.entrySet().iterator();
        this.c = entries.hasNext();
    }

    @Override
    public boolean hasNext() {
        return c;
    }

    @Override
    public Map.Entry<Object, Object> next() {
        Map.Entry<Object, Object> entry = entries.next();
        c = entries.hasNext();
        return entry;
    }

    /** Removes the last entry returned from the builder. */
    @Override
    public void remove() {
        entries.remove();
    }
}
