package app.compass.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import n2.Permissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import platform.ComposeView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionRationaleCardTest {
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void eachCardShowsItsTextAndItsButtonAsksForItsPermission() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        view.setContent((l4.e_2) (composer, changed) -> {
            app.runtime.Composer c = (app.runtime.Composer) composer;
            new PermissionRationaleCard(0, Permissions.rememberMultiplePermissionsState(
                    Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), c)).invoke(null, c, 0);
            new PermissionRationaleCard(1, Permissions.rememberPermissionState(Manifest.permission.ACCESS_BACKGROUND_LOCATION, c)).invoke(null, c, 0);
            return Y3.n_2.a;
        });

        assertTrue(find(view, "Location permission required") != null);
        find(view, "Grant Location Permission").performClick();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        assertTrue(find(view, "Background location required") != null);
        find(view, "Allow Background Location").performClick();
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
