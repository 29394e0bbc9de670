// Stand-in for the Play services process answering IClientTelemetryService: a local Service whose
// binder reads each telemetry request parcelled to it, logs it and keeps it.
package com.google.android.gms.common.internal.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import telemetrymodel.TelemetryRequest;

public class ClientTelemetryService extends Service {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    public final List<TelemetryRequest> received = new CopyOnWriteArrayList<>();

    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            TelemetryRequest request = TelemetryRequest.CREATOR.createFromParcel(data);
            received.add(request);
            Log.i("ClientTelemetry", "v" + request.configVersion + " " + Arrays.toString(request.invocations));
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
