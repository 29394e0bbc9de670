// Stand-in for Compose's TrieNodeBaseIterator: one level of a map entry walk.
package app.collections;

public abstract class TrieNodeBaseIterator {
}
