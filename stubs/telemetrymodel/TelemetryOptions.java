// Stand-in for Play services' telemetry options: the API name sent with each connection.
package telemetrymodel;

import compat.SensorConfigB;

public final class TelemetryOptions implements SensorConfigB {
    public final String apiName;

    public TelemetryOptions(String apiName) {
        this.apiName = apiName;
    }
}
