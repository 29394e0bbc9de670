// Stand-in for DataStore's preferencesDataStoreFile lambda: the store's file under the app's files folder.
package G0;

import android.content.Context;
import java.io.File;

public final class b_2 implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final int kind;
    public final W1.b_2 delegate;

    public b_2(Context context, int kind, W1.b_2 delegate) {
        this.context = context;
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Object invoke() {
        return new File(context.getFilesDir(), "datastore/" + delegate.name + ".preferences_pb");
    }
}
