package app.collections;

import app.util.HashCodes;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value type whose equality covers the name, all seven floats, the labels and the items.
 */
public final class Outline extends Node implements Iterable, KMappedMarker {
	public final String name;
	public final float left;
	public final float top;
	public final float right;
	public final float bottom;
	public final float scale;
	public final float rotation;
	public final float opacity;
	public final List labels;
	public final List items;

	public Outline(String name, float left, float top, float right, float bottom, float scale, float rotation, float opacity, List labels, List items) {
		this.name = name;
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.scale = scale;
		this.rotation = rotation;
		this.opacity = opacity;
		this.labels = labels;
		this.items = items;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || !(obj instanceof Outline)) {
			return false;
		}
		Outline other = (Outline) obj;
		if (!Intrinsics.areEqual(this.name, other.name)) {
			return false;
		}
		// Floats are compared by Float.compare, as hashCode hashes them: NaN equals NaN, 0.0f and -0.0f differ.
		if (Float.compare(this.left, other.left) != 0 || Float.compare(this.top, other.top) != 0 || Float.compare(this.right, other.right) != 0 || Float.compare(this.bottom, other.bottom) != 0 || Float.compare(this.scale, other.scale) != 0 || Float.compare(this.rotation, other.rotation) != 0 || Float.compare(this.opacity, other.opacity) != 0) {
			return false;
		}
		if (!Intrinsics.areEqual(this.labels, other.labels)) {
			return false;
		}
		return Intrinsics.areEqual(this.items, other.items);
	}

	public final int hashCode() {
		// Fields are folded in declaration order with factor 31; a null name, labels or items
		// throws NullPointerException here.
		return this.items.hashCode() + ((this.labels.hashCode() + HashCodes.mix(this.opacity, HashCodes.mix(this.rotation, HashCodes.mix(this.scale, HashCodes.mix(this.bottom, HashCodes.mix(this.right, HashCodes.mix(this.top, HashCodes.mix(this.left, this.name.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31)) * 31);
	}

	public final Iterator iterator() {
		// Each call returns a fresh iterator that rejects remove.
		return new ItemIterator(this);
	}
}
