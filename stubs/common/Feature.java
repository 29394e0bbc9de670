// Stand-in for Play services' Feature: a named, versioned capability a service offers and a call
// needs. feature.Feature is the same concept under another name.
package common;

public class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    /** Whether one of the offered features has this name at this version or newer. */
    public final boolean isIn(Feature[] offered) {
        if (offered != null) {
            for (Feature f : offered) {
                if (f != null && f.name.equals(name) && f.version >= version) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "Feature{name=" + name + ", version=" + version + "}";
    }
}
