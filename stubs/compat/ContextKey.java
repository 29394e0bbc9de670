// Stand-in for Play services' GoogleApi with its connection manager: builds the API's client once,
// connects it, and runs the calls queued for it on the main thread once it is connected, or fails
// them when it cannot connect.
package compat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;

import java.util.ArrayDeque;

import apispec.SensorRateSpec;
import app.cot.data.ConnectionCallbacks;
import app.cot.data.TargetOwner;
import app.cot.data.TargetRecord;
import clientsettings.ClientSettings;
import common.ConnectionResult;
import tasks.ApiTask;

public class ContextKey implements ConnectionCallbacks {
    public final Context context;
    public final SensorRateSpec api;
    public final SensorConfigB options;
    public final MainThreadHolder settings;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<TargetRecord> pending = new ArrayDeque<>();
    private BaseGmsClient client;

    public ContextKey(Context context, SensorRateSpec api, SensorConfigB options, MainThreadHolder settings) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    public final ApiTask runApiCall(int method, TargetOwner call) {
        TargetRecord record = new TargetRecord(call, method, this);
        // Calls wait here on the main looper, while Play services' GoogleApiManager handles them
        // on its own background handler thread.
        handler.post(() -> enqueue(record));
        return call.task;
    }

    private void enqueue(TargetRecord record) {
        pending.add(record);
        if (client == null) {
            client = api.builder.build(context, Looper.getMainLooper(), new ClientSettings(context.getPackageName()), options, this, this);
        }
        if (client.isConnected()) {
            onConnected();
        } else if (!client.isConnecting()) {
            client.connect();
        }
    }

    @Override
    public void onConnected() {
        TargetRecord record;
        while ((record = pending.poll()) != null) {
            // The calls' required features are never checked against what the connected service
            // offers here, as Play services does before running a call.
            record.owner.run(client, settings.scheduler);
        }
    }

    @Override
    public void onResult(ConnectionResult result) {
        Exception failure = settings.scheduler.toException(new Status(result.code, result.message));
        TargetRecord record;
        while ((record = pending.poll()) != null) {
            record.owner.task.setException(failure);
        }
    }
}
