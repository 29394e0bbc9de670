// Stand-in for the values CameraX's immutable image info is made of: timestamp, transform and tag bundle.
package metadata;

import camera.Vector3;

public final class JsonHolder {
    public final Long timestampNs;
    public final Vector3 transform;
    public final Object tag;

    public JsonHolder(Long timestampNs, Vector3 transform, Object tag) {
        this.timestampNs = timestampNs;
        this.transform = transform;
        this.tag = tag;
    }
}
