// Stand-in for Material's Button (b), OutlinedButton (g), TextButton (i), Card (c) and card colours (j) under a short name.
package n0;

import kotlin.jvm.functions.Function0;
import runtime.ComposeSession;

public final class D0_2 {
    private D0_2() {
    }

    public static void b(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, ComposeSession composer, int changed,
            int defaults) {
        material.Buttons.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                content, composer, changed, defaults);
    }

    /** OutlinedButton without a defaults mask: every optional argument the caller gives takes its default, so it is enabled. */
    public static void g(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, ComposeSession composer, int changed) {
        material.Buttons.outlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, content, composer, changed, 0x1FE);
    }

    public static void i(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, ComposeSession composer, int changed,
            int defaults) {
        material.Buttons.textButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                content, composer, changed, defaults);
    }

    public static void c(Object modifier, Object shape, Object colors, Object elevation, Object border, Object content,
            ComposeSession composer, int changed, int defaults) {
        material.Containers.card(modifier, shape, colors, elevation, border, content, composer, changed, defaults);
    }

    public static material.Containers.ContainerColors j(long containerColor, ComposeSession composer) {
        return new material.Containers.ContainerColors(containerColor);
    }
}
