/*
 * Entry point that runs Session once through JUnit and passes the optional launch argument through
 * a system property. It prints each failure's stack trace and exits with 0 on success and 1
 * otherwise.
 */
package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start harness: runs the app under Robolectric as a device would (see {@link Session}).
 * Arguments: an optional link or action for the launching intent.
 */
public final class Device {
    private Device() {}

    public static void main(String[] args) {
        // Set before JUnit starts, so Robolectric reads it when it prepares the sandbox.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Session runs in Robolectric's sandbox class loader, which has its own copy of Session's statics.
        if (args.length > 0) System.setProperty("start.intent", args[0]);
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
