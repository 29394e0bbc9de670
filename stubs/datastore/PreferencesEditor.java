// Stand-in for DataStore's MutablePreferences as edit() hands it out: set puts a value into the real MutablePreferences.
package datastore;

import androidx.datastore.preferences.core.MutablePreferences;

public final class PreferencesEditor {
    public final MutablePreferences preferences;

    public PreferencesEditor(MutablePreferences preferences) {
        this.preferences = preferences;
    }

    @SuppressWarnings("unchecked")
    public void set(PreferenceKey key, Object value) {
        preferences.set(key.key, value);
    }
}
