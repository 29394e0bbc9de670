// Stand-in for Play services' list of the features its base module offers.
package featurelist;

import feature.Feature;

public final class Features {
    public static final Feature telemetry = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] telemetryFeatures = {telemetry};

    private Features() {}
}
