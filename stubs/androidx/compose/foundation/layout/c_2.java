// Stand-in for Compose's size modifiers under a short name: fillMaxSize (field c), fillMaxWidth, height, size and width.
package androidx.compose.foundation.layout;

import ui.Modifiers;

public final class c_2 {
    public static final FillElement c = new FillElement("MaxSize", 1.0F);

    private c_2() {
    }

    public static C0.q_2 c(Object modifier, float fraction) {
        return Modifiers.then(modifier, new FillElement("MaxWidth", fraction));
    }

    public static C0.q_2 d(Object modifier, float height) {
        return Modifiers.with(modifier, "height", height);
    }

    public static C0.q_2 i(Object modifier, float size) {
        return Modifiers.with(modifier, "size", size);
    }

    public static C0.q_2 m(float width) {
        return Modifiers.with(null, "width", width);
    }
}
