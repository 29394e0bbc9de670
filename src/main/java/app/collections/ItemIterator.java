package app.collections;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Kind 0 wraps an outline's item list read-only; kind 1 wraps a shape through v0.e_2 with eight
 * v0.o_2 segments bound to this iterator.
 */
public final class ItemIterator implements Iterator, KMappedMarker {
	// 0 walks an outline's items read-only, 1 walks map entries
	public final int kind;
	public final Iterator source;

	public ItemIterator(Outline outline) {
		this.kind = 0;
		this.source = outline.items.iterator();
	}

	public ItemIterator(y0.c_2 shape) {
		this.kind = 1;
		v0.m_2[] segments = new v0.m_2[8];
		for (int index = 0; index < 8; index++) {
			segments[index] = new v0.o_2(this);
		}

		this.source = new v0.e_2(shape, segments);
	}

	public final boolean hasNext() {
		int i = this.kind;
		Iterator it = this.source;
		switch (i) {
			case 0:
				return it.hasNext();
			default:
				// Kind 1 answers from the source's c field, not from its hasNext.
				return ((v0.e_2) it).c;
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
				return (Map.Entry) ((v0.e_2) it).next();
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
				((v0.e_2) it).remove();
				return;
		}
	}
}
