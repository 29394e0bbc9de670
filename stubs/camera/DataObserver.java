// Stand-in for CameraX's observable observer: receives published values and errors.
package camera;

public interface DataObserver {
    void publish(Object value);

    void onError(Throwable e);
}
