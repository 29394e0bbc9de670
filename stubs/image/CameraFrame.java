// Stand-in for a camera frame as the camera device writes it into an image reader.
package image;

import camera.Vector3;
import imageinfo.FrameInfo;
import imageinfo.ImageInfoImpl;
import metadata.JsonHolder;

public final class CameraFrame implements ImageFrame {
    public interface Owner {
        void release(CameraFrame frame);
    }

    private final int width;
    private final int height;
    private final byte[] luminance;
    private final FrameInfo info;
    public volatile Owner owner;
    private boolean closed;

    public CameraFrame(int width, int height, byte[] luminance, long timestampNs) {
        this.width = width;
        this.height = height;
        this.luminance = luminance;
        this.info = new ImageInfoImpl(new JsonHolder(timestampNs, Vector3.EMPTY, null));
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public FrameInfo info() {
        return info;
    }

    @Override
    public byte[] luminance() {
        return luminance;
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        Owner current = owner;
        if (current != null) {
            current.release(this);
        }
    }
}
