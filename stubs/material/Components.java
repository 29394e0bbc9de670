// Stand-in for Material's Button, OutlinedButton, TextButton, Card and card colours.
package material;

import kotlin.jvm.functions.Function0;
import runtime.ComposeSession;

public final class Components {
    private Components() {
    }

    public static void button(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, ComposeSession composer, int changed,
            int defaults) {
        Buttons.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                content, composer, changed, defaults);
    }

    /** OutlinedButton without a defaults mask: every optional argument the caller gives takes its default, so it is enabled. */
    public static void outlinedButton(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, ComposeSession composer, int changed) {
        Buttons.outlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, content, composer, changed, 0x1FE);
    }

    public static void textButton(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, ComposeSession composer, int changed,
            int defaults) {
        Buttons.textButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                content, composer, changed, defaults);
    }

    public static void card(Object modifier, Object shape, Object colors, Object elevation, Object border, Object content,
            ComposeSession composer, int changed, int defaults) {
        Containers.card(modifier, shape, colors, elevation, border, content, composer, changed, defaults);
    }

    public static Containers.ContainerColors cardColors(long containerColor, ComposeSession composer) {
        return new Containers.ContainerColors(containerColor);
    }
}
