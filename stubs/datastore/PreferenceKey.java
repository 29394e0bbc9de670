// Stand-in for DataStore's Preferences.Key: it names the real key.
package datastore;

import androidx.datastore.preferences.core.Preferences;

public final class PreferenceKey {
    public final Preferences.Key key;

    public PreferenceKey(Preferences.Key key) {
        this.key = key;
    }
}
