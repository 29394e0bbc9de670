/*
 * Gathers what tracking sends: single settings read by read(), which runs a SettingsCollector over
 * the store's current snapshot, and the OrientationTracker's latest fix. The event methods hand
 * the fix, the callsign and further settings to the CotBuilder. Every call reads afresh, so
 * nothing is cached between calls.
 */
package emergency;

import app.cot.CotBuilder;
import app.settings.ClientIdProvider;
import app.settings.LocationData;
import app.settings.SettingsCollector;
import app.settings.TransmissionController;

/**
 * What tracking reads: the current settings (through SettingsCollector's indexes) and the latest
 * fix, made into CoT events by the CotBuilder.
 */
public final class TrackingRepository {
    public final TransmissionController settings;
    public final OrientationTracker tracker;
    public final CotBuilder cotBuilder;

    public TrackingRepository(TransmissionController settings, OrientationTracker tracker, CotBuilder cotBuilder) {
        this.settings = settings;
        this.tracker = tracker;
        this.cotBuilder = cotBuilder;
    }

    /** The stored value of the setting that SettingsCollector reads under index, or its default. */
    public static Object read(TransmissionController settings, int index) {
        Object[] found = new Object[1];
        // The collector only stores the value into found, and the continuation is null, so a
        // result exists only if emit calls the collector before it returns; otherwise found[0]
        // stays null.
        new SettingsCollector((value, continuation) -> found[0] = value, index).emit(settings.store.current(), (kotlin.coroutines.Continuation) null);
        return found[0];
    }

    /** The send interval in milliseconds (poll interval, in seconds, at least one). */
    public long intervalMillis() {
        // Seconds become milliseconds with a floor of one second: 2.5 gives 2500, while 0.4 gives
        // 400 and is raised to 1000.
        return Math.max(1000L, (long) (((Float) read(settings, 1)) * 1000));
    }

    public boolean startOnBoot() {
        return (Boolean) read(settings, 25);
    }

    /** The position event for the latest fix, or null while there is none. */
    public String positionEvent() {
        LocationData fix = tracker.current();
        if (!fix.isValid) return null;
        return cotBuilder.buildPosition(fix, callsign(), (String) read(settings, 9), (String) read(settings, 18),
                (Long) read(settings, 3));
    }

    /** The 911 alert at the latest fix, or its cancel. */
    public String emergencyEvent(boolean cancel) {
        return cotBuilder.buildEmergency(tracker.current(), callsign(), cancel);
    }

    private String callsign() {
        String callsign = (String) read(settings, 13);
        // Only a truly empty callsign falls back to the ClientIdProvider value; one made of spaces
        // is kept as it is.
        return callsign.isEmpty() ? (String) new ClientIdProvider(settings, 1).invoke() : callsign;
    }
}
