// Stand-in for Material's ButtonDefaults: the content padding and buttonColors.
package material;

import layout.PaddingValuesImpl;
import runtime.ComposeSession;

public final class ButtonDefaults {
    public static final PaddingValuesImpl CONTENT_PADDING = new PaddingValuesImpl(24, 8, 24, 8);

    private ButtonDefaults() {
    }

    public static Containers.ContainerColors buttonColors(long containerColor, ComposeSession composer) {
        return new Containers.ContainerColors(containerColor);
    }
}
