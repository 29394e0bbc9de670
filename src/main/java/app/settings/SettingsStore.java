/*
 * Declares each setting's typed key once, so that every reader and writer of a setting shares one
 * stored name and one value type.
 */
package app.settings;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * The keys of every setting in the app's DataStore, as SettingsCollector reads them.
 */
public final class SettingsStore {
    /**
     * The quoted name string, not the field name, identifies a value in the store; changing a name
     * string leaves values saved under the old one unread.
     */
    public static final Preferences.Key<Boolean> autoConnect = PreferencesKeys.booleanKey("auto_connect");
    public static final Preferences.Key<Float> pollInterval = PreferencesKeys.floatKey("poll_interval");
    public static final Preferences.Key<Float> retryInterval = PreferencesKeys.floatKey("retry_interval");
    /**
     * A Long key; PreferenceKeys.TIMESTAMP writes under it.
     */
    public static final Preferences.Key<Long> sessionTimeout = PreferencesKeys.longKey("session_timeout");
    public static final Preferences.Key<Boolean> keepAlive = PreferencesKeys.booleanKey("keep_alive");
    public static final Preferences.Key<String> multicastAddress = PreferencesKeys.stringKey("multicast_address");
    /**
     * Ports and addresses are String keys, so they are stored as the text entered.
     */
    public static final Preferences.Key<String> port = PreferencesKeys.stringKey("port");
    public static final Preferences.Key<String> coordinateFormat = PreferencesKeys.stringKey("coordinate_format");
    public static final Preferences.Key<String> distanceUnit = PreferencesKeys.stringKey("distance_unit");
    public static final Preferences.Key<String> colorScheme = PreferencesKeys.stringKey("color_scheme");
    public static final Preferences.Key<Boolean> showLabels = PreferencesKeys.booleanKey("show_labels");
    public static final Preferences.Key<Boolean> vibrate = PreferencesKeys.booleanKey("vibrate");
    public static final Preferences.Key<Boolean> trustAllKey = PreferencesKeys.booleanKey("trust_all_certs");
    /**
     * label is stored as callsign, and PreferenceKeys.STRING_VALUE writes under it.
     */
    public static final Preferences.Key<String> label = PreferencesKeys.stringKey("callsign");
    /**
     * extraToggle is the key that PreferenceKeys.FLAG wraps.
     */
    public static final Preferences.Key<Boolean> extraToggle = PreferencesKeys.booleanKey("extra_toggle");
    public static final Preferences.Key<Boolean> auxiliaryToggle = PreferencesKeys.booleanKey("auxiliary_toggle");
    public static final Preferences.Key<Boolean> secondaryToggle = PreferencesKeys.booleanKey("secondary_toggle");
    public static final Preferences.Key<Boolean> defaultOnToggle = PreferencesKeys.booleanKey("default_on_toggle");
    public static final Preferences.Key<String> role = PreferencesKeys.stringKey("role");
    /**
     * Holds the whole server list as one JSON string; PreferenceKeys.SERVERS writes it, and
     * parseServer reads each entry back.
     */
    public static final Preferences.Key<String> serversJson = PreferencesKeys.stringKey("servers_json");
    /**
     * These single-server fields are String keys kept apart from servers_json.
     */
    public static final Preferences.Key<String> hostKey = PreferencesKeys.stringKey("server_host");
    public static final Preferences.Key<String> portKey = PreferencesKeys.stringKey("server_port");
    public static final Preferences.Key<String> csrPortKey = PreferencesKeys.stringKey("csr_port");
    public static final Preferences.Key<String> secureKey = PreferencesKeys.stringKey("secure_api_port");
    public static final Preferences.Key<Long> longTimeout = PreferencesKeys.longKey("long_timeout");
    public static final Preferences.Key<Long> shortTimeout = PreferencesKeys.longKey("short_timeout");
    /**
     * startOnBoot is the key that PreferenceKeys.ENABLED wraps.
     */
    public static final Preferences.Key<Boolean> startOnBoot = PreferencesKeys.booleanKey("start_on_boot");
    public static final Preferences.Key<String> emergencyType = PreferencesKeys.stringKey("emergency_type");

    /**
     * The class holds only constants and is never instantiated.
     */
    private SettingsStore() {
    }
}
