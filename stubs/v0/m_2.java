// Stand-in for Compose's TrieNodeBaseIterator under its short name: one level of a map entry walk.
package v0;

public abstract class m_2 {
}
