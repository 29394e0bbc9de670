/*
 * Starts the real application under Robolectric and checks what it sets up at launch: a
 * low-importance tracking status notification channel, and one component that is built once and
 * handed out again, whose transmission controller is also a single shared instance.
 */
package com.torravio.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import di.ComponentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void applicationMakesItsComponentOnceAndTheStatusChannel() {
        TorraVioTrackerApp app = (TorraVioTrackerApp) RuntimeEnvironment.getApplication();
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel("tracking_status");
        assertEquals("Tracking status", channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        ComponentFactory component = (ComponentFactory) app.getComponent();
        // A second call must give back the very same object, not just an equal one.
        assertSame(component, app.getComponent());
        assertSame(component.transmissionController(), component.transmissionController());
    }
}
