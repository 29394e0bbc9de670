// Stand-in for Play services' helper that binds a service with callbacks on an Executor (API 29+).
package common;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class ServiceBindingCompat {
    private ServiceBindingCompat() {}

    public static boolean bindService(Context context, Intent intent, Executor executor, ServiceConnection connection) {
        return context.bindService(intent, 4225, executor, connection);
    }
}
