// Stand-in for Play services' Feature under the name the telemetry client uses; see common.Feature.
package feature;

public class Feature extends common.Feature {
    public Feature(String name, long version) {
        super(name, version);
    }
}
