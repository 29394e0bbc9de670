// Stand-in for DataStore's MutablePreferences as edit() hands it out: d sets a value on the real MutablePreferences a.
package X1;

import androidx.datastore.preferences.core.MutablePreferences;

public final class b_2 {
    public final MutablePreferences a;

    public b_2(MutablePreferences a) {
        this.a = a;
    }

    @SuppressWarnings("unchecked")
    public void d(d_2 key, Object value) {
        a.set(key.a, value);
    }
}
