// Stand-in for DataStore's preferencesDataStoreFile lambda: the store's file under the app's files folder.
package datastore;

import android.content.Context;
import java.io.File;

public final class PreferencesFileProducer implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final int kind;
    public final PreferenceDataStoreSingletonDelegate delegate;

    public PreferencesFileProducer(Context context, int kind, PreferenceDataStoreSingletonDelegate delegate) {
        this.context = context;
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Object invoke() {
        return new File(context.getFilesDir(), "datastore/" + delegate.name + ".preferences_pb");
    }
}
