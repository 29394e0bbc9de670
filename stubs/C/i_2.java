// Stand-in for DataStore's PreferenceDataStore under a short name (kind 13): data and edit over the store it wraps.
package C;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import flow.Flow;

public final class i_2 {
    public final int kind;
    public final Object delegate;

    public i_2(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    private T1.O_2 store() {
        return delegate instanceof i_2 ? ((i_2) delegate).store() : (T1.O_2) delegate;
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
            action.invoke(new X1.b_2(copy), null);
            return copy.toPreferences();
        });
    }
}
