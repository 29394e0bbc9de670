// Stand-in for AndroidX activity's SystemBarStyle: a bar's scrim colour in light and in dark mode, and how dark mode is told.
package activity;

import kotlin.jvm.functions.Function1;

public final class SystemBarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final Function1<Object, Object> detectDarkMode;

    public SystemBarStyle(int lightScrim, int darkScrim, Function1<Object, Object> detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int getScrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
