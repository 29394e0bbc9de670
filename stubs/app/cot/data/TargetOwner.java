// Stand-in for Play services' API call: the features it needs and the remote call it runs on a
// connected client, with the task it completes.
package app.cot.data;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;

import compat.MissingFeatureException;
import feature.Feature;
import remotecall.ClientListener;
import tasks.ApiTask;

public final class TargetOwner {
    public final int method;
    public final Feature[] features;
    public final boolean autoResolve;
    public final ClientListener remoteCall;
    public final ApiTask task = new ApiTask();

    public TargetOwner(int method, Feature[] features, boolean autoResolve, ClientListener remoteCall) {
        this.method = method;
        this.features = features;
        this.autoResolve = autoResolve;
        this.remoteCall = remoteCall;
    }

    /** Runs the call on a connected client; a feature its service lacks fails the task instead. */
    public void run(BaseGmsClient client, TaskScheduler scheduler) {
        if (features != null) {
            for (Feature feature : features) {
                if (!feature.isIn(client.getFeatures())) {
                    task.setException(new MissingFeatureException(feature));
                    return;
                }
            }
        }
        try {
            remoteCall.accept(client, task);
        } catch (RemoteException e) {
            task.setException(scheduler.toException(new Status(8, String.valueOf(e))));
        }
    }
}
