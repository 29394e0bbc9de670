// Stand-in for Compose's background and clickable modifiers.
package androidx.compose.foundation;

import ui.Modifiers;
import ui.ElementModifier;

public final class FoundationModifiers {
    private FoundationModifiers() {
    }

    public static ElementModifier background(Object modifier, long color, Object shape) {
        return Modifiers.with(modifier, "background", color, shape);
    }

    /** clickable; bit 0 or 1 of mask leaves enabled at its default, true. */
    public static ElementModifier clickable(Object modifier, boolean enabled, String onClickLabel, kotlin.jvm.functions.Function0 onClick, int mask) {
        return Modifiers.then(modifier, new Modifiers.Clickable(onClick, (mask & 3) != 0 || enabled));
    }
}
