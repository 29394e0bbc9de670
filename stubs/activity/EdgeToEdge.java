// Stand-in for AndroidX activity's EdgeToEdge: the default navigation bar scrims, translucent white and translucent dark grey.
package activity;

import android.graphics.Color;

public final class EdgeToEdge {
    public static final int defaultLightScrim = Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static final int defaultDarkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);

    private EdgeToEdge() {
    }
}
