/*
 * Client for sending telemetry requests through the API plumbing of its base class: the static
 * clientApi describes the API, and logTelemetry wraps one request in a remote call and runs it as
 * a task.
 */
package app.telemetry;

import remotecall.ClientListener;

import app.cot.data.RequestBuilder;

import tasks.ApiTask;

import compat.ContextKey;
import compat.MainThreadHolder;
import compat.SensorConfigB;

import feature.Feature;

import telemetrymodel.TelemetryRequest;

import featurelist.Features;

import android.content.Context;

import apispec.SensorRateSpec;

import clientkey.ClientFactory;

public final class TelemetryClient extends ContextKey {
    public static final SensorRateSpec clientApi;

    static {
        ClientFactory clientFactory = new ClientFactory(1);
        TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder(0);
        clientApi = new SensorRateSpec("ClientTelemetry.API", clientBuilder, clientFactory);
    }

    /**
     * The request declares the telemetry feature and disables auto resolve, and the remote call
     * captures the given request; the result is the task runApiCall returns.
     */
    public final ApiTask logTelemetry(TelemetryRequest telemetryRequest) {
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.method = 0;
        requestBuilder.features = new Feature[]{Features.telemetry};
        requestBuilder.autoResolve = false;
        requestBuilder.remoteCall = new ClientListener(4, telemetryRequest);
        return runApiCall(2, requestBuilder.build());
    }

    public TelemetryClient(Context context, SensorRateSpec sensorRateSpec, SensorConfigB sensorConfigB, MainThreadHolder mainThreadHolder) {
        super(context, sensorRateSpec, sensorConfigB, mainThreadHolder);
    }
}
