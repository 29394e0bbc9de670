/*
 * Wraps eight of SettingsStore's keys as PreferenceKey objects for the save blocks, so that a
 * write and a later read use one stored name.
 */
package app.settings;

import datastore.PreferenceKey;

/**
 * The keys the Save*Action blocks write under: each is one of SettingsStore's keys, so what is
 * saved here is what SettingsCollector reads back.
 */
public final class PreferenceKeys {
    /**
     * STRING_VALUE writes under label, which is stored as callsign.
     */
    public static final PreferenceKey STRING_VALUE = new PreferenceKey(SettingsStore.label);
    public static final PreferenceKey EMERGENCY_TYPE = new PreferenceKey(SettingsStore.emergencyType);
    public static final PreferenceKey OPTION = new PreferenceKey(SettingsStore.showLabels);
    /**
     * SERVERS wraps servers_json, the single string key the server list is saved under.
     */
    public static final PreferenceKey SERVERS = new PreferenceKey(SettingsStore.serversJson);
    public static final PreferenceKey COORDINATE_FORMAT = new PreferenceKey(SettingsStore.coordinateFormat);
    public static final PreferenceKey TIMESTAMP = new PreferenceKey(SettingsStore.sessionTimeout);
    public static final PreferenceKey ENABLED = new PreferenceKey(SettingsStore.startOnBoot);
    public static final PreferenceKey FLAG = new PreferenceKey(SettingsStore.extraToggle);

    private PreferenceKeys() {
    }
}
