// Stand-in for Compose's Arrangement.spacedBy (SpacedAligned): the gap kept as a plain value.
package layout;


public final class SpacedAligned implements Spacing {
    public final float space;

    public SpacedAligned(float space) {
        this.space = space;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpacedAligned && ((SpacedAligned) o).space == space;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(space);
    }
}
