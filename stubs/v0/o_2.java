// Stand-in for Compose's TrieNodeMutableEntriesIterator under its short name: a level of an entry walk, tied to the iterator it serves.
package v0;

public final class o_2 extends m_2 {
    public final java.util.Iterator parent;

    public o_2(java.util.Iterator parent) {
        this.parent = parent;
    }
}
