// Stand-in for Material's ButtonDefaults under a short name: the content padding (a) and buttonColors (a(color)).
package n0;

public final class x_2 {
    public static final Z.P_2 a = new Z.P_2(24, 8, 24, 8);

    private x_2() {
    }

    public static material.Containers.ContainerColors a(long containerColor, q0.o_2 composer) {
        return new material.Containers.ContainerColors(containerColor);
    }
}
