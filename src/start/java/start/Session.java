/*
 * Drives one scripted device session inside a Robolectric test. run restores the stored data
 * folder, fixes the ANDROID_ID, enables GPS and launches the launcher activity. It then reads
 * commands from standard input until end of input or quit, and on leaving it tears the activity
 * down and copies the data folder back. command dispatches each line; after most commands, pass
 * lets time run and printScreen reports the view tree plus what changed since the last print. The
 * fields services, logShown, lastRequest and notifications carry that memory from step to step.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.datastore.preferences.core.Preferences;

import app.settings.SettingsStore;
import app.settings.TransmissionController;

import components.ComponentProvider;

import di.ComponentFactory;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowUsageStatsManager;
import datastore.PreferencesEditor;
import datastore.PreferenceKey;

/**
 * One device session: the Application, then the launcher activity with the intent from the
 * command line, then commands read from standard input, printing the screen after each step.
 * The device has a phone-sized screen (Robolectric's default is 320x470 dp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class Session {
    private Application app;
    private ActivityController<Activity> controller;
    /**
     * Service controllers by component, so repeated starts reach the same instance until it is
     * stopped.
     */
    private final Map<ComponentName, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Index into Robolectric's log list up to which entries have been looked at.
     */
    private int logShown;
    /**
     * The permission request seen last, compared by identity so each request is announced once.
     */
    private Object lastRequest;
    /**
     * The title: text lines of notifications printed at the last look; each printScreen replaces
     * the whole set.
     */
    private java.util.Set<String> notifications = new java.util.HashSet<>();

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Copied in before the activity starts, so the app reads the previous session's data; on
        // the first run the folder is absent and nothing is copied.
        copy(STORAGE.toPath(), app.getDataDir().toPath());
        // A device has an ANDROID_ID from its first boot.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5a3c9e7f1b2d4086");
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // start.intent is set by Device before the sandbox loads this class.
        controller = launch(System.getProperty("start.intent"));
        printScreen();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped without an echo.
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            // Splits into at most three parts, so the last part keeps its inner spaces: type
            // Callsign Alpha One splits into type, Callsign and Alpha One.
            String[] words = line.split("\\s+", 3);
            try {
                // Only quit returns false. A RuntimeException prints a line and the loop goes on,
                // while a checked exception ends the test as a failure.
                if (!command(words)) break;
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }
        // The lifecycle runs to destroy before the copy, so what the app writes while stopping is
        // kept. The copy adds and replaces files but never deletes any in storage.
        controller.pause().stop().destroy();
        copy(app.getDataDir().toPath(), STORAGE.toPath());
    }

    /** The device's storage: the app's data folder, kept between starts (delete it for a fresh install). */
    private static final java.io.File STORAGE = new java.io.File("target/device");

    /**
     * Files.walk visits a folder before its contents, so each directory exists before its files
     * are copied; a missing source does nothing.
     */
    private static void copy(java.nio.file.Path from, java.nio.file.Path to) throws java.io.IOException {
        if (!java.nio.file.Files.isDirectory(from)) return;
        try (java.util.stream.Stream<java.nio.file.Path> paths = java.nio.file.Files.walk(from)) {
            for (java.nio.file.Path path : (Iterable<java.nio.file.Path>) paths::iterator) {
                java.nio.file.Path target = to.resolve(from.relativize(path).toString());
                if (java.nio.file.Files.isDirectory(path)) java.nio.file.Files.createDirectories(target);
                else java.nio.file.Files.copy(path, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private ActivityController<Activity> launch(String what) throws ClassNotFoundException {
        // The launcher intent only supplies the component; the intent actually used comes from the
        // argument, so a link still opens the launcher activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ComponentName component = launcher.getComponent();
        Intent intent = intent(what).setComponent(component);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        // setup takes the activity through create, start and resume and makes it visible.
        return (ActivityController<Activity>) Robolectric.buildActivity(type, intent).setup();
    }

    /** A link becomes a VIEW intent, any other word an action; nothing gives the launcher's MAIN. */
    private static Intent intent(String what) {
        if (what == null || what.isEmpty()) return new Intent(Intent.ACTION_MAIN);
        // Any colon marks a link, so a value with a scheme becomes VIEW with that Uri; a word
        // without a colon, such as android.intent.action.SEND, becomes that action.
        if (what.contains(":")) return new Intent(Intent.ACTION_VIEW, Uri.parse(what));
        return new Intent(what);
    }

    private boolean command(String[] w) throws Exception {
        switch (w[0]) {
            case "quit":
                return false;
            // screen does nothing itself, so it only waits and prints.
            case "screen":
                break;
            case "tap":
                View target = find(controller.get().getWindow().getDecorView(), rest(w, 1));
                if (target == null) throw new IllegalArgumentException("nothing labelled " + rest(w, 1));
                // A label often sits on a text inside a clickable container, so the walk climbs to
                // the nearest ancestor with a click listener. If there is none, the walk ends at
                // the top of the view tree and clicks that view.
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                break;
            case "type":
                // The hint may have several words: the longest leading words naming a field.
                String[] words = rest(w, 1).split(" ");
                View field = null;
                int n = words.length;
                while (n > 0 && !((field = find(controller.get().getWindow().getDecorView(), String.join(" ", java.util.Arrays.copyOf(words, n)))) instanceof EditText)) n--;
                // No prefix named an EditText; the message shows only the first word.
                if (n == 0) throw new IllegalArgumentException("no field " + w[1]);
                ((EditText) field).setText(String.join(" ", java.util.Arrays.copyOfRange(words, n, words.length)));
                break;
            case "back":
                controller.get().onBackPressed();
                break;
            case "log":
                // log prints without the wait and screen print that the other commands get.
                printLog();
                return true;
            case "wait":
                // Seconds may be fractional: wait 2.5 runs 2500 ms, plus the usual 100 ms
                // afterward.
                pass(Duration.ofMillis((long) (Double.parseDouble(w[1]) * 1000)));
                break;
            case "location":
                location(rest(w, 1).split("\\s+"));
                break;
            case "grant":
                // Short names get the android.permission prefix, so CAMERA becomes
                // android.permission.CAMERA.
                String permission = w[1].contains(".") ? w[1] : "android.permission." + w[1];
                shadowOf(app).grantPermissions(permission);
                // Precise location always comes with approximate (Android 12 on).
                if (permission.endsWith(".ACCESS_FINE_LOCATION")) shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
                // Usage access is an app op the device's settings turn on.
                if (permission.endsWith(".PACKAGE_USAGE_STATS")) shadowOf(app.getSystemService(android.app.AppOpsManager.class))
                        .setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
                // Pausing and resuming lets the activity see the new grant when it resumes.
                controller.pause().resume();
                break;
            case "network":
                // Any word other than on counts as off.
                network("on".equals(w[1]));
                break;
            case "foreground":
                ShadowUsageStatsManager usage = shadowOf(app.getSystemService(UsageStatsManager.class));
                // Records an ACTIVITY_RESUMED event for the named package at the current time.
                usage.addEvent(w[1], System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED);
                break;
            case "boot":
                // Sent only to the app's own package.
                app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
                break;
            case "intent":
                // Delivered to the running activity as a new intent; no argument gives MAIN.
                controller.newIntent(intent(rest(w, 1)));
                break;
            case "pref":
                // A missing value writes an empty string, which a Boolean key reads as false and a
                // Float or Long key rejects with an exception.
                pref(w[1], w.length > 2 ? w[2] : "");
                break;
            case "shot":
                shot(new java.io.File(rest(w, 1)));
                break;
            case "qr":
                // A relative path is resolved against the working directory before it is stored in
                // the property.
                System.setProperty("pathwise.camera.image", new java.io.File(rest(w, 1)).getAbsolutePath());
                break;
            default:
                // Unknown commands return without waiting or printing.
                System.out.println("! unknown command " + w[0]);
                return true;
        }
        // Every handled command lets 100 ms pass before the screen is printed.
        pass(Duration.ofMillis(100));
        printScreen();
        return true;
    }

    private static String rest(String[] w, int from) {
        StringBuilder b = new StringBuilder();
        // Joins the words from index from onward with single spaces; starting past the end gives
        // an empty string.
        for (int i = from; i < w.length; i++) b.append(i > from ? " " : "").append(w[i]);
        return b.toString();
    }

    /** Lets real time pass for the app's threads while the main looper runs what falls due. */
    private void pass(Duration total) throws InterruptedException, ClassNotFoundException {
        // Moves in steps of at most 100 ms: a real sleep, then the same span on the main looper,
        // then service handling. So 250 ms runs as 100, 100 and 50, and the do-while makes even
        // zero run one step.
        long left = total.toMillis();
        do {
            long step = Math.min(left, 100);
            Thread.sleep(step);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            runServices();
            left -= step;
        } while (left > 0);
    }

    /** Starts, hands intents to and stops the app's services as the system would. */
    @SuppressWarnings("unchecked")
    private void runServices() throws ClassNotFoundException {
        Intent intent;
        // Each queued start reuses the service's controller, created once per component, and
        // delivers the intent through startCommand.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ServiceController<? extends Service> service = services.get(intent.getComponent());
            if (service == null) {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                service = Robolectric.buildService(type, intent).create();
                services.put(intent.getComponent(), service);
            }
            service.withIntent(intent).startCommand(0, 1);
        }
        // Services stopped with stopService are destroyed and forgotten, so a later start creates
        // them afresh.
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = services.remove(intent.getComponent());
            if (service != null) service.destroy();
        }
        // Iterates over a copy because services stopped by themselves are removed inside the loop.
        for (Map.Entry<ComponentName, ServiceController<? extends Service>> entry : new HashMap<>(services).entrySet()) {
            if (shadowOf(entry.getValue().get()).isStoppedBySelf()) services.remove(entry.getKey()).destroy();
        }
    }

    /**
     * The arguments are latitude, longitude, then optional speed and bearing. Accuracy is fixed at
     * 5, and both clocks are stamped with the present time. Too few numbers, or text that does not
     * parse, throws a runtime exception that the command loop reports.
     */
    private void location(String[] v) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(v[0]));
        fix.setLongitude(Double.parseDouble(v[1]));
        if (v.length > 2) fix.setSpeed(Float.parseFloat(v[2]));
        if (v.length > 3) fix.setBearing(Float.parseFloat(v[3]));
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    /** Writes one setting (a SettingsStore key name) through the app's own settings repository. */
    @SuppressWarnings("unchecked")
    private void pref(String name, String value) throws IllegalAccessException {
        // Scans SettingsStore's public fields, treating each as a Preferences.Key, and matches by
        // key name; only the first match is written.
        for (Field field : SettingsStore.class.getFields()) {
            Preferences.Key<?> key = (Preferences.Key<?>) field.get(null);
            if (!key.getName().equals(name)) continue;
            // The key's generic type picks the parsing: Boolean, Float and Long values are parsed
            // and anything else is kept as the raw text. For example, a Float key given 2.5 stores
            // 2.5f.
            Type type = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            Object typed = type == Boolean.class ? Boolean.valueOf(value) : type == Float.class ? Float.valueOf(value)
                    : type == Long.class ? (Object) Long.valueOf(value) : value;
            // The write goes through the TransmissionController that the Application's component
            // gives out, so it lands in the app's own settings store.
            TransmissionController settings = ((ComponentFactory) ((ComponentProvider) app).getComponent()).transmissionController();
            settings.save((prefs, continuation) -> {
                ((PreferencesEditor) prefs).set(new PreferenceKey(key), typed);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        throw new IllegalArgumentException("no setting " + name);
    }

    /** Writes a PNG of what the device shows: the activity's window, drawn by Robolectric's native graphics. */
    private void shot(java.io.File file) throws java.io.IOException {
        View decor = controller.get().getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero size makes createBitmap throw,
        // and the command loop reports it.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        // Parent folders are made as needed, so a path into a folder that does not exist yet still
        // works.
        if (file.getAbsoluteFile().getParentFile() != null) file.getAbsoluteFile().getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("? picture " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private void network(boolean on) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Network id 1 is used each time, so on and off refer to the same network. The registered
        // callbacks are called directly.
        Network network = ShadowNetwork.newInstance(1);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (on) callback.onAvailable(network); else callback.onLost(network);
        }
    }

    /** The view whose text, hint or content description is the label. */
    private static View find(View view, String label) {
        if (!view.isShown()) return null;
        if (label.equals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (label.equals(String.valueOf(text.getText())) || label.equals(String.valueOf(text.getHint()))) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void printScreen() {
        System.out.println("---- screen");
        print(controller.get().getWindow().getDecorView(), 0);
        System.out.println("----");
        // What the system shows over the app: the permission dialog the activity asked for.
        Object request = shadowOf(controller.get()).getLastRequestedPermission();
        // Announced only when the request object differs from the one seen before, so each dialog
        // prints once.
        if (request != null && request != lastRequest) {
            System.out.println("? permission dialog: " + String.join(", ", ((ShadowActivity.PermissionsRequest) request).requestedPermissions));
        }
        lastRequest = request;
        // getNextStartedActivity consumes the queue, so each started activity prints once.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("? activity started: " + started);
        }
        // Notifications are compared by their title: text line. New lines print as posted, missing
        // ones print as removed, and identical lines collapse into one.
        java.util.Set<String> posted = new java.util.HashSet<>();
        for (android.app.Notification n : shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
            String shown = n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT);
            if (posted.add(shown) && !notifications.contains(shown)) System.out.println("? notification " + shown);
        }
        for (String gone : notifications) if (!posted.contains(gone)) System.out.println("? notification removed " + gone);
        notifications = posted;
    }

    /**
     * Prints an EditText as [hint: text], clickable text in parentheses, other text plain, and
     * otherwise the content description in angle brackets, indenting two spaces per level; hidden
     * subtrees print nothing.
     */
    private static void print(View view, int depth) {
        if (!view.isShown()) return;
        String indent = "  ".repeat(depth);
        if (view instanceof EditText) {
            System.out.println(indent + "[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + (view.hasOnClickListeners() ? "(" + ((TextView) view).getText() + ")"
                    : ((TextView) view).getText()));
        } else if (view.getContentDescription() != null) {
            System.out.println(indent + "<" + view.getContentDescription() + ">");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1);
        }
    }

    /** The app's log lines (tags "OTT/...") that have come since the last look. */
    private void printLog() {
        // Only tags beginning with OTT/ are printed, but logShown moves past every entry, so each
        // log line is looked at once.
        java.util.List<ShadowLog.LogItem> items = ShadowLog.getLogs();
        for (int i = logShown; i < items.size(); i++) {
            ShadowLog.LogItem item = items.get(i);
            if (item.tag.startsWith("OTT/")) System.out.println(item.tag + ": " + item.msg);
        }
        logShown = items.size();
    }
}
