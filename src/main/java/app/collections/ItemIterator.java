package app.collections;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Kind 0 wraps an outline's item list read-only; kind 1 wraps a shape through app.collections.PersistentHashMapBuilderBaseIterator with eight
 * app.collections.TrieNodeMutableEntriesIterator segments bound to this iterator.
 */
public final class ItemIterator implements Iterator, KMappedMarker {
	// 0 walks an outline's items read-only, 1 walks map entries
	public final int kind;
	public final Iterator source;

	public ItemIterator(Outline outline) {
		this.kind = 0;
		this.source = outline.items.iterator();
	}

	public ItemIterator(app.collections.PersistentHashMapBuilder shape) {
		this.kind = 1;
		app.collections.TrieNodeBaseIterator[] segments = new app.collections.TrieNodeBaseIterator[8];
		for (int index = 0; index < 8; index++) {
			segments[index] = new app.collections.TrieNodeMutableEntriesIterator(this);
		}

		this.source = new app.collections.PersistentHashMapBuilderBaseIterator(shape, segments);
	}

	public final boolean hasNext() {
		int i = this.kind;
		Iterator it = this.source;
		switch (i) {
			case 0:
				return it.hasNext();
			default:
				// Kind 1 answers from the source's c field, not from its hasNext.
				return ((PersistentHashMapBuilderBaseIterator) it).hasNext;
		}
	}

	public final Object next() {
		int i = this.kind;
		Iterator it = this.source;
		switch (i) {
			case 0:
				// An item that is not a Node throws ClassCastException here.
				return (Node) it.next();
			default:
				return (Map.Entry) ((app.collections.PersistentHashMapBuilderBaseIterator) it).next();
		}
	}

	public final void remove() {
		int i = this.kind;
		Iterator it = this.source;
		switch (i) {
			// Kind 0 never removes; only kind 1 forwards removal to its source.
			case 0:
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			default:
				((app.collections.PersistentHashMapBuilderBaseIterator) it).remove();
				return;
		}
	}
}
