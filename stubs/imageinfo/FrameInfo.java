// Stand-in for CameraX's ImageInfo: what is known about a frame besides its pixels.
package imageinfo;

public interface FrameInfo {
    /** The tag bundle the capture carried. */
    Object tag();

    long timestamp();
}
