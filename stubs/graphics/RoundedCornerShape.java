// Stand-in for Compose's RoundedCornerShape: the corner radius as a plain value.
package graphics;

public final class RoundedCornerShape {
    public final float radius;

    private RoundedCornerShape(float radius) {
        this.radius = radius;
    }

    public static RoundedCornerShape of(float radius) {
        return new RoundedCornerShape(radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornerShape && ((RoundedCornerShape) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(radius);
    }
}
