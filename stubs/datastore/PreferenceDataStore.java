// Stand-in for DataStore's PreferenceDataStore (kind 13): data and edit over the store it wraps.
package datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import flow.Flow;

public final class PreferenceDataStore {
    public final int kind;
    public final Object delegate;

    public PreferenceDataStore(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    private DataStoreImpl store() {
        return delegate instanceof PreferenceDataStore ? ((PreferenceDataStore) delegate).store() : (DataStoreImpl) delegate;
    }

    public Preferences current() {
        return store().current();
    }

    public Flow getData() {
        return store().getData();
    }

    /** edit: runs action on a mutable copy of the preferences and stores the copy. */
    public Preferences edit(kotlin.jvm.functions.Function2 action) {
        return store().updateData(old -> {
            MutablePreferences copy = ((Preferences) old).toMutablePreferences();
            // action gets a null continuation, so its body must not suspend, unlike DataStore's
            // edit, which runs it as a suspend call.
            action.invoke(new PreferencesEditor(copy), null);
            return copy.toPreferences();
        });
    }
}
