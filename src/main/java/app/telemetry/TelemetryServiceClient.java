/*
 * Binding client for the client telemetry service built on BaseGmsClient; the overrides supply the
 * start action, service descriptor, required features and extra request arguments, and wrap the
 * binder returned on connection in a service proxy.
 */
package app.telemetry;

import app.cot.data.ConnectionCallbacks;

import telemetrymodel.TelemetryOptions;

import featurelist.Features;

import feature.Feature;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import clientsettings.ClientSettings;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class TelemetryServiceClient extends BaseGmsClient {
    public final TelemetryOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions telemetryOptions, ConnectionCallbacks connectionCallbacks, ConnectionCallbacks connectionCallbacks2) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionCallbacks2);
        // Options are kept to build the extra arguments on each service request.
        this.options = telemetryOptions;
    }

    @Override // BaseGmsClient
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override // BaseGmsClient
    public final IInterface createServiceInterface(IBinder iBinder) {
        TelemetryServiceProxy serviceProxy;
        // A null binder yields a null interface instead of a proxy.
        if (iBinder == null) {
            serviceProxy = null;
        } else {
            String str = "com.google.android.gms.common.internal.service.IClientTelemetryService";
            // When the binder lives in the same process and already is a proxy, that local object
            // is reused; otherwise a new proxy wraps the binder under the same descriptor.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(str);
            if (queryLocalInterface instanceof TelemetryServiceProxy) {
                serviceProxy = (TelemetryServiceProxy) queryLocalInterface;
            } else {
                serviceProxy = new TelemetryServiceProxy(iBinder, str, 0);
            }
        }
        return serviceProxy;
    }

    @Override // BaseGmsClient
    public final Feature[] getApiFeatures() {
        return Features.telemetryFeatures;
    }

    @Override // BaseGmsClient
    public final Bundle getGetServiceRequestExtraArgs() {
        TelemetryOptions telemetryOptions = this.options;
        // Throws NullPointerException if the options are null, before the bundle is built.
        telemetryOptions.getClass();
        Bundle bundle = new Bundle();
        String apiName = telemetryOptions.apiName;
        // Without an API name the bundle goes out empty rather than holding a null api entry.
        if (apiName != null) {
            bundle.putString("api", apiName);
        }
        return bundle;
    }

    @Override // BaseGmsClient
    public final String getServiceDescriptor() {
        // Same string as the one createServiceInterface uses for the local lookup and the proxy.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override // BaseGmsClient
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override // BaseGmsClient
    public final boolean getUseDynamicLookup() {
        return true;
    }
}
