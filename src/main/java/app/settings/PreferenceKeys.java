package app.settings;

/**
 * The keys the Save*Action blocks write under: each is one of SettingsStore's keys, so what is
 * saved here is what SettingsCollector reads back.
 */
public final class PreferenceKeys {
    public static final X1.d_2 STRING_VALUE = new X1.d_2(SettingsStore.label);
    public static final X1.d_2 EMERGENCY_TYPE = new X1.d_2(SettingsStore.emergencyType);
    public static final X1.d_2 OPTION = new X1.d_2(SettingsStore.showLabels);
    public static final X1.d_2 SERVERS = new X1.d_2(SettingsStore.serversJson);
    public static final X1.d_2 COORDINATE_FORMAT = new X1.d_2(SettingsStore.coordinateFormat);
    public static final X1.d_2 TIMESTAMP = new X1.d_2(SettingsStore.sessionTimeout);
    public static final X1.d_2 ENABLED = new X1.d_2(SettingsStore.startOnBoot);
    public static final X1.d_2 FLAG = new X1.d_2(SettingsStore.extraToggle);

    private PreferenceKeys() {
    }
}
