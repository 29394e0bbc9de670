// Stand-in for Material's Button under another name.
package app.material;

public final class ButtonComponents {
    private ButtonComponents() {
    }

    public static void button(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object interactionSource, Object content,
            app.runtime.Composer composer, int changed, int defaults) {
        material.Buttons.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                content, composer, changed, defaults);
    }
}
