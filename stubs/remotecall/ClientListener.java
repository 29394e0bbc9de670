// Stand-in for Play services' remote call of the telemetry API: logs the request on the connected
// client's service and completes the task.
package remotecall;

import android.os.RemoteException;

import app.telemetry.TelemetryServiceProxy;
import com.google.android.gms.common.internal.BaseGmsClient;
import tasks.ApiTask;
import telemetrymodel.TelemetryRequest;

public final class ClientListener {
    public final int kind;
    public final TelemetryRequest request;

    public ClientListener(int kind, TelemetryRequest request) {
        this.kind = kind;
        this.request = request;
    }

    public void accept(BaseGmsClient client, ApiTask task) throws RemoteException {
        ((TelemetryServiceProxy) client.getService()).log(request);
        task.setResult(null);
    }
}
