// Stand-in for CameraX's ImageProxy: one camera frame, its size, info and grey (luminance) plane.
package image;

import imageinfo.FrameInfo;

public interface ImageFrame {
    int getWidth();

    int getHeight();

    FrameInfo info();

    /** One byte of brightness per pixel, row by row. */
    byte[] luminance();

    /** Hands the frame back to its reader. */
    void close();
}
