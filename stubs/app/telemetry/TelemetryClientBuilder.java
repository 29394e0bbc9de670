// Stand-in for Play services' client builder of the telemetry API.
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import app.cot.data.ConnectionCallbacks;
import clientsettings.ClientSettings;
import compat.SensorConfigB;
import telemetrymodel.TelemetryOptions;

public final class TelemetryClientBuilder {
    public final int kind;

    public TelemetryClientBuilder(int kind) {
        this.kind = kind;
    }

    public TelemetryServiceClient build(Context context, Looper looper, ClientSettings settings, SensorConfigB options, ConnectionCallbacks connected, ConnectionCallbacks failed) {
        return new TelemetryServiceClient(context, looper, settings, (TelemetryOptions) options, connected, failed);
    }
}
