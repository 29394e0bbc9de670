// Stand-in for Play services' wrapper giving the application context (for its package manager).
package wrappers;

import android.content.Context;

public final class ApplicationContextProvider {
    public final Context context;

    private ApplicationContextProvider(Context context) {
        this.context = context;
    }

    public static ApplicationContextProvider from(Context context) {
        Context app = context.getApplicationContext();
        return new ApplicationContextProvider(app != null ? app : context);
    }
}
