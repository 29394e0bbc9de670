// Stand-in for CameraX's immutable image info.
package imageinfo;

import metadata.JsonHolder;

public final class ImageInfoImpl implements FrameInfo {
    public final JsonHolder holder;

    public ImageInfoImpl(JsonHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object tag() {
        return holder.tag;
    }

    @Override
    public long timestamp() {
        return holder.timestampNs == null ? 0L : holder.timestampNs;
    }
}
