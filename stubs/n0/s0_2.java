// Stand-in for Material's Icon under its short name.
package n0;

import runtime.ComposeSession;

public final class s0_2 {
    private s0_2() {
    }

    public static void a(Object imageVector, String contentDescription, Object modifier, long tint, ComposeSession composer, int changed,
            int defaults) {
        material.IconKt.Icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
