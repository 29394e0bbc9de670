// Stand-in for the camera device: while open it takes a frame every 200 ms from the image file named by the system property pathwise.camera.image (read as each frame is due) and hands it to the bound use cases.
package camera;

import android.util.Log;

import image.CameraFrame;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

public final class CameraDevice {
    public static final String IMAGE_PROPERTY = "pathwise.camera.image";
    private static final long FRAME_INTERVAL_MS = 200;

    public final int lensFacing;
    public final List<UseCase> useCases = new CopyOnWriteArrayList<>();
    private ScheduledExecutorService clock;
    private ScheduledFuture<?> frames;

    public CameraDevice(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public synchronized void open() {
        if (frames != null) {
            return;
        }
        if (clock == null) {
            clock = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "camera-device");
                thread.setDaemon(true);
                return thread;
            });
        }
        frames = clock.scheduleWithFixedDelay(this::deliverFrame, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    public synchronized void close() {
        if (frames != null) {
            frames.cancel(false);
            frames = null;
        }
    }

    private void deliverFrame() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return;
        }
        try {
            CameraFrame frame = readFrame(path);
            for (UseCase useCase : useCases) {
                useCase.onFrame(new CameraFrame(frame.getWidth(), frame.getHeight(), frame.luminance(), frame.info().timestamp()));
            }
        } catch (IOException e) {
            Log.w("CameraDevice", "No frame from " + path, e);
        }
    }

    /** One frame of the image file, as its grey (luminance) plane. */
    public static CameraFrame readFrame(String path) throws IOException {
        BufferedImage image = ImageIO.read(new File(path));
        if (image == null) {
            throw new IOException("Not an image: " + path);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB(x, y);
                int grey = (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
                luminance[y * width + x] = (byte) grey;
            }
        }
        return new CameraFrame(width, height, luminance, System.nanoTime());
    }
}
