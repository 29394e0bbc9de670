// Stand-in for Material's ButtonDefaults under a short name: the content padding (a) and buttonColors (a(color)).
package n0;

import layout.PaddingValuesImpl;
import runtime.ComposeSession;

public final class x_2 {
    public static final PaddingValuesImpl a = new PaddingValuesImpl(24, 8, 24, 8);

    private x_2() {
    }

    public static material.Containers.ContainerColors a(long containerColor, ComposeSession composer) {
        return new material.Containers.ContainerColors(containerColor);
    }
}
