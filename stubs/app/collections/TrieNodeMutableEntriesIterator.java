// Stand-in for Compose's TrieNodeMutableEntriesIterator: a level of an entry walk, tied to the iterator it serves.
package app.collections;


public final class TrieNodeMutableEntriesIterator extends TrieNodeBaseIterator {
    public final java.util.Iterator parent;

    public TrieNodeMutableEntriesIterator(java.util.Iterator parent) {
        this.parent = parent;
    }
}
