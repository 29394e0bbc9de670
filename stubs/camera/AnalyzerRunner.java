// Stand-in for CameraX's image analysis runner: takes frames from the reader and runs the analyzer on its executor.
package camera;

import image.ImageFrame;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class AnalyzerRunner implements ResultListener {
    public final Object lock = new Object();
    /** A Function1 taking the frame. */
    public Object analyzer;
    public Executor executor;
    /** True takes only the newest frame waiting (strategy 0), false the oldest (strategy 1). */
    public volatile boolean latestOnly = true;

    @Override
    @SuppressWarnings("unchecked")
    public void onImageAvailable(ImageReaderSource reader) {
        ImageFrame image = latestOnly ? reader.acquireLatestImage() : reader.acquireImage();
        if (image == null) {
            return;
        }
        Object current;
        Executor on;
        synchronized (lock) {
            current = analyzer;
            on = executor;
        }
        if (current == null) {
            image.close();
            return;
        }
        on.execute(() -> ((Function1<Object, Object>) current).invoke(image));
    }
}
