// Stand-in for Compose's size modifiers: fillMaxSize (FILL_MAX_SIZE), fillMaxWidth, height, size and width.
package androidx.compose.foundation.layout;

import ui.Modifiers;
import ui.ElementModifier;

public final class SizeKt {
    public static final FillElement FILL_MAX_SIZE = new FillElement("MaxSize", 1.0F);

    private SizeKt() {
    }

    public static ElementModifier fillMaxWidth(Object modifier, float fraction) {
        return Modifiers.then(modifier, new FillElement("MaxWidth", fraction));
    }

    public static ElementModifier height(Object modifier, float height) {
        return Modifiers.with(modifier, "height", height);
    }

    public static ElementModifier size(Object modifier, float size) {
        return Modifiers.with(modifier, "size", size);
    }

    public static ElementModifier width(float width) {
        return Modifiers.with(null, "width", width);
    }
}
