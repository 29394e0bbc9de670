// Stand-in for Compose's RoundedCornerShape under its short name: the corner radius as a plain value.
package e0;

public final class e_2 {
    public final float radius;

    private e_2(float radius) {
        this.radius = radius;
    }

    public static e_2 a(float radius) {
        return new e_2(radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e_2 && ((e_2) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(radius);
    }
}
