/*
 * Checks that InsetsHelper's static methods pass their arguments straight to the platform types.
 * Animation bounds keep their lower and upper insets, an animation keeps its type mask and
 * duration, and insets set on a builder read back for the same type.
 */
package compat;

import static org.junit.Assert.assertEquals;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.LinearInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InsetsHelperTest {

    @Test
    public void wrapsThePlatformInsetsCalls() {
        // Insets.of takes left, top, right and bottom, so the distinct values would show any
        // mix-up of the sides.
        Insets lower = Insets.of(1, 2, 3, 4);
        Insets upper = Insets.of(10, 20, 30, 40);
        WindowInsetsAnimation.Bounds bounds = InsetsHelper.createBounds(lower, upper);
        assertEquals(lower, bounds.getLowerBound());
        assertEquals(upper, bounds.getUpperBound());

        WindowInsetsAnimation animation = InsetsHelper.createAnimation(WindowInsets.Type.ime(), new LinearInterpolator(), 250L);
        assertEquals(WindowInsets.Type.ime(), animation.getTypeMask());
        assertEquals(250L, animation.getDurationMillis());

        WindowInsets.Builder builder = new WindowInsets.Builder();
        InsetsHelper.setInsets(builder, WindowInsets.Type.statusBars(), upper);
        assertEquals(upper, builder.build().getInsets(WindowInsets.Type.statusBars()));
    }
}
