// Stand-in for Compose's size modifiers under a short name: fillMaxSize (field c), fillMaxWidth, height, size and width.
package androidx.compose.foundation.layout;

import ui.Modifiers;
import ui.ElementModifier;

public final class c_2 {
    public static final FillElement c = new FillElement("MaxSize", 1.0F);

    private c_2() {
    }

    public static ElementModifier c(Object modifier, float fraction) {
        return Modifiers.then(modifier, new FillElement("MaxWidth", fraction));
    }

    public static ElementModifier d(Object modifier, float height) {
        return Modifiers.with(modifier, "height", height);
    }

    public static ElementModifier i(Object modifier, float size) {
        return Modifiers.with(modifier, "size", size);
    }

    public static ElementModifier m(float width) {
        return Modifiers.with(null, "width", width);
    }
}
