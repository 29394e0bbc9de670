// Stand-in for CameraX's settable image proxy: a frame shown with its own size and image info.
package image;

import android.util.Size;

import imageinfo.FrameInfo;

public final class WrappedImageProxy implements ImageFrame {
    public final ImageFrame source;
    public final Size size;
    public final FrameInfo imageInfo;

    public WrappedImageProxy(ImageFrame source, Size size, FrameInfo imageInfo) {
        this.source = source;
        this.size = size;
        this.imageInfo = imageInfo;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public FrameInfo info() {
        return imageInfo;
    }

    @Override
    public byte[] luminance() {
        return source.luminance();
    }

    @Override
    public void close() {
        source.close();
    }
}
