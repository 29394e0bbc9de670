// Stand-in for DataStore's Preferences.Key under a short name; it names the real key a.
package X1;

import androidx.datastore.preferences.core.Preferences;

public final class d_2 {
    public final Preferences.Key a;

    public d_2(Preferences.Key a) {
        this.a = a;
    }
}
