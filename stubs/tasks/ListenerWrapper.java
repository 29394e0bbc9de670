// Stand-in for CameraX's image reader listener adapter: tells a ResultListener that its reader proxy has a frame.
package tasks;

import camera.ImageReaderSource;
import camera.ResultListener;

public final class ListenerWrapper implements Runnable {
    public final ImageReaderSource reader;
    public final int kind;
    public final ResultListener listener;

    public ListenerWrapper(ImageReaderSource reader, int kind, ResultListener listener) {
        this.reader = reader;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onImageAvailable(reader);
    }
}
