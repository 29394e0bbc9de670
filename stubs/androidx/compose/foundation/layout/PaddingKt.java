// Stand-in for Compose's padding modifiers; a set bit in mask leaves that side at 0.
package androidx.compose.foundation.layout;

import ui.Modifiers;
import ui.ElementModifier;
import layout.PaddingValues;

public final class PaddingKt {
    private PaddingKt() {
    }

    public static ElementModifier padding(Object modifier, PaddingValues padding) {
        return Modifiers.with(modifier, "padding", padding);
    }

    public static ElementModifier padding(Object modifier, float all) {
        return Modifiers.with(modifier, "padding", all, all, all, all);
    }

    public static ElementModifier padding(Object modifier, float horizontal, float vertical) {
        return Modifiers.with(modifier, "padding", horizontal, vertical, horizontal, vertical);
    }

    public static ElementModifier padding(Object modifier, float horizontal, float vertical, int mask) {
        return padding(modifier, (mask & 1) != 0 ? 0 : horizontal, (mask & 2) != 0 ? 0 : vertical);
    }

    public static ElementModifier padding(Object modifier, float start, float top, float end, float bottom, int mask) {
        return Modifiers.with(modifier, "padding", (mask & 1) != 0 ? 0F : start, (mask & 2) != 0 ? 0F : top,
                (mask & 4) != 0 ? 0F : end, (mask & 8) != 0 ? 0F : bottom);
    }
}
