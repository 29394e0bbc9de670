/*
 * Turns a LocationData fix into Cursor-on-Target XML strings. Both public builders write their own
 * detail elements and hand them to event, which adds the XML header, the event attributes, the
 * point and the timing. escape runs on every caller-supplied string and on the uid. uidProvider is
 * asked again on every build, so a changed provider value shows up in the next event.
 */
package app.cot;

import app.settings.LocationData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Builds Cursor-on-Target XML events: the position report and the 911 emergency alert and its
 * cancel. The uid comes from uidProvider (ClientIdProvider kind 0).
 */
public final class CotBuilder {
    public static final String POSITION_TYPE = "a-f-G-U-C";
    public static final String EMERGENCY_TYPE = "b-a-o-tbl";
    public static final String CANCEL_TYPE = "b-a-o-can";
    // Unknown circular and linear error, as CoT spells it.
    private static final String UNKNOWN_ERROR = "9999999.0";

    /**
     * Its result is cast to String, so any other type makes the cast throw.
     */
    public final kotlin.jvm.functions.Function0 uidProvider;

    public CotBuilder(kotlin.jvm.functions.Function0 uidProvider) {
        this.uidProvider = uidProvider;
    }

    public String uid() {
        return (String) uidProvider.invoke();
    }

    /** The position event; it goes stale staleSeconds after the fix's time. */
    public String buildPosition(LocationData location, String callsign, String team, String role, long staleSeconds) {
        String uid = uid();
        StringBuilder detail = new StringBuilder()
                .append("<contact callsign=\"").append(escape(callsign)).append("\"/>")
                .append("<__group name=\"").append(escape(team)).append("\" role=\"").append(escape(role)).append("\"/>")
                .append("<track speed=\"").append(location.speed).append("\" course=\"").append(location.bearing).append("\"/>");
        // Example: a fix with timestamp 1000000 and staleSeconds 30 gets time and start at 1000000
        // ms and stale at 1030000 ms.
        return event(uid, POSITION_TYPE, location, staleSeconds, detail);
    }

    /** The 911 alert, or with cancel true the event that clears it; both link back to this device's uid. */
    public String buildEmergency(LocationData location, String callsign, boolean cancel) {
        String uid = uid();
        StringBuilder detail = new StringBuilder()
                .append("<link uid=\"").append(escape(uid)).append("\" type=\"").append(POSITION_TYPE).append("\" relation=\"p-p\"/>")
                .append("<contact callsign=\"").append(escape(callsign)).append("-Alert\"/>")
                .append(cancel ? "<emergency cancel=\"true\">" : "<emergency type=\"911 Alert\">")
                .append(escape(callsign)).append("</emergency>");
        // The alert has its own uid, the device uid plus "-9-1-1", and always goes stale 60
        // seconds after the fix.
        return event(uid + "-9-1-1", cancel ? CANCEL_TYPE : EMERGENCY_TYPE, location, 60, detail);
    }

    private static String event(String uid, String type, LocationData location, long staleSeconds, CharSequence detail) {
        // A timestamp of zero or less counts as missing, and the current clock is used instead.
        long now = location.timestamp > 0 ? location.timestamp : System.currentTimeMillis();
        String time = time(now);
        // Zero or negative accuracy becomes the unknown value; le is always the unknown value.
        String ce = location.accuracy > 0 ? String.valueOf(location.accuracy) : UNKNOWN_ERROR;
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                + "<event version=\"2.0\" uid=\"" + escape(uid) + "\" type=\"" + type + "\" how=\"m-g\""
                + " time=\"" + time + "\" start=\"" + time + "\" stale=\"" + time(now + staleSeconds * 1000) + "\">"
                + "<point lat=\"" + location.latitude + "\" lon=\"" + location.longitude + "\" hae=\"" + location.altitude
                + "\" ce=\"" + ce + "\" le=\"" + UNKNOWN_ERROR + "\"/>"
                + "<detail>" + detail + "</detail></event>";
    }

    private static String time(long millis) {
        // A new formatter is made on each call because SimpleDateFormat instances are not safe to
        // share between threads; Locale.US keeps ASCII digits, and the zone is set to UTC to match
        // the literal Z.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static String escape(String text) {
        // The ampersand is replaced first so that the ampersands of the later entities are not
        // escaped again; null becomes an empty string.
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
