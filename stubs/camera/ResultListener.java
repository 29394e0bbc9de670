// Stand-in for CameraX's image reader listener: told when a frame is waiting in a reader.
package camera;

public interface ResultListener {
    void onImageAvailable(ImageReaderSource reader);
}
