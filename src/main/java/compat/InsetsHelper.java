/*
 * Gathers static wrappers around the platform's window-insets animation and insets-builder calls.
 * Each method either builds a platform object or forwards one call, and none of them keeps any
 * state.
 */
package compat;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsHelper {
    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static WindowInsetsAnimation createAnimation(int types, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(types, interpolator, durationMillis);
    }

    /**
     * Deliberately empty, so calling it has no effect.
     */
    public static void doNothing() {}

    /**
     * Sets the insets for the given type mask on the builder passed in.
     */
    public static void setInsets(WindowInsets.Builder builder, int types, Insets insets) {
        builder.setInsets(types, insets);
    }
}
