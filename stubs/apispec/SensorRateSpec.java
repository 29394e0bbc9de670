// Stand-in for Play services' Api: an API's name, the builder of its client and its client key.
package apispec;

import app.telemetry.TelemetryClientBuilder;

import clientkey.ClientFactory;

public final class SensorRateSpec {
    public final String name;
    public final TelemetryClientBuilder builder;
    public final ClientFactory key;

    public SensorRateSpec(String name, TelemetryClientBuilder builder, ClientFactory key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
