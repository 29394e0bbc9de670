// Stand-in for an image reader: holds up to maxImages frames from the camera device and tells its listener of each.
package reader;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import image.CameraFrame;
import image.ImageFrame;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import tasks.ListenerWrapper;

public final class ImageSourceImpl implements CameraFrame.Owner {
    private final int width;
    private final int height;
    private final int maxImages;
    private final ArrayDeque<CameraFrame> waiting = new ArrayDeque<>();
    private int acquired;
    private boolean closed;
    private ListenerWrapper listener;
    private Executor executor;
    private Surface surface;

    public ImageSourceImpl(int width, int height, int maxImages) {
        this.width = width;
        this.height = height;
        this.maxImages = maxImages;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMaxImages() {
        return maxImages;
    }

    public int getCapacity() {
        return ImageFormat.YUV_420_888;
    }

    public synchronized Surface getSurface() {
        // Unlike an ImageReader's surface, nothing drawn to this one reaches the reader; frames
        // come in only through offer.
        if (surface == null) {
            surface = new Surface(new SurfaceTexture(0));
        }
        return surface;
    }

    /** The camera writes a frame; with maxImages frames out already it is dropped. Returns whether it was taken. */
    public boolean offer(CameraFrame frame) {
        ListenerWrapper toTell;
        Executor on;
        synchronized (this) {
            if (closed || waiting.size() + acquired >= maxImages) {
                return false;
            }
            frame.owner = this;
            waiting.add(frame);
            toTell = listener;
            on = executor;
        }
        if (toTell != null) {
            on.execute(toTell);
        }
        return true;
    }

    public synchronized ImageFrame acquireImage() {
        CameraFrame frame = waiting.poll();
        if (frame != null) {
            acquired++;
        }
        return frame;
    }

    public ImageFrame acquireLatestImage() {
        CameraFrame latest;
        ArrayDeque<CameraFrame> older = new ArrayDeque<>();
        synchronized (this) {
            latest = waiting.pollLast();
            if (latest == null) {
                return null;
            }
            older.addAll(waiting);
            waiting.clear();
            acquired++;
        }
        for (CameraFrame frame : older) {
            frame.owner = null;
        }
        return latest;
    }

    @Override
    public synchronized void release(CameraFrame frame) {
        acquired--;
    }

    public synchronized void addListener(ListenerWrapper listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    public synchronized void cancel() {
        listener = null;
        executor = null;
    }

    public synchronized void close() {
        // ImageReader.close also makes images already acquired unusable; here only waiting frames
        // are dropped, and acquired ones stay as they are.
        closed = true;
        waiting.clear();
        listener = null;
        if (surface != null) {
            surface.release();
        }
    }
}
