// Stand-in for Compose's Arrangement.spacedBy under its short name: the gap kept as a plain value.
package Z;

public final class j_2 implements d_2 {
    public final float space;

    public j_2(float space) {
        this.space = space;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof j_2 && ((j_2) o).space == space;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(space);
    }
}
