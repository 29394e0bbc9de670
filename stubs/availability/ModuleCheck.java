// Stand-in for Play services' check of the barcode scanning module: answers from a local setting (available unless set false); the resolution installs the module.
package availability;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class ModuleCheck implements Cancellable {
    /** The local setting: the shared preferences file and its key. */
    public static final String PREFS = "play_services_modules";
    public static final String BARCODE_MODULE = "barcode_scanning";
    /** The answers, as Play services' ConnectionResult codes. */
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private final SharedPreferences modules;

    public ModuleCheck(Context context) {
        modules = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public Object getResult() {
        return modules.getBoolean(BARCODE_MODULE, true) ? SUCCESS : SERVICE_MISSING;
    }

    @Override
    public void startResolution() {
        Log.i("PlayServices", "Installing module " + BARCODE_MODULE);
        // This only sets the local flag and downloads nothing, unlike Play services' module
        // install, which fetches the module.
        modules.edit().putBoolean(BARCODE_MODULE, true).apply();
    }
}
