/*
 * Checks the barcode scanning chain on real images. A QR code is rendered to a PNG, loaded as an
 * ImageFrame through CameraDevice.readFrame, and passed to a BarcodeScannerImpl built from the
 * ScannerFactory that ComponentRegistry holds. FrameCallback must pass on only the decoded raw
 * value of the QR frame and ignore a blank frame. A direct scan must report the format, and
 * corners and a bounding box within three pixels of the code's extent.
 */
package callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;

import barcode.BarcodeScannerImpl;
import barcode.ScannerEngine;
import barcode.ScannerFactory;
import camera.CameraDevice;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import image.ImageFrame;
import mlkitcore.ComponentRegistry;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import barcode.Barcode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FrameCallbackTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Dark modules become black and light ones white, one pixel each. The returned path is exactly
     * as the temporary folder gives it.
     */
    private String image(BitMatrix matrix) throws Exception {
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        File file = dir.newFile();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    @Test
    public void qrImageGivesRawValueFormatAndCorners() throws Exception {
        String link = "opentaktracker://enroll?host=tak.example&user=a1";
        BitMatrix qr = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300);
        ImageFrame qrFrame = CameraDevice.readFrame(image(qr));
        ImageFrame blankFrame = CameraDevice.readFrame(image(new BitMatrix(300, 300)));
        ScannerFactory factory = (ScannerFactory) ComponentRegistry.getInstance().get(ScannerFactory.class);
        // The engine is looked up with the default options and the executor comes from the
        // factory's provider, so this scanner is built the way the factory would build one.
        BarcodeScannerImpl scanner = new BarcodeScannerImpl((ScannerEngine) factory.instances.get(BarcodeScannerImpl.DEFAULT_OPTIONS), (Executor) factory.executorSelector.provider.get(), "barcode-scanning");

        List<Object> handed = new ArrayList<>();
        FrameCallback analyzer = new FrameCallback(scanner, new AtomicBoolean(), value -> handed.add(value), 2);
        // The blank frame goes first. handed must end up holding only the link, so a frame without
        // a code must pass nothing on.
        analyzer.analyze(blankFrame);
        analyzer.analyze(qrFrame);
        // Up to 250 waits of 20 ms, about five seconds, because results may arrive from the
        // executor through the main looper.
        for (int i = 0; i < 250 && handed.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(link), handed);

        // Scanning the same QR frame again directly exposes the Barcode's source, so its format
        // and geometry can be checked.
        Barcode barcode = ((List<Barcode>) scanner.process(qrFrame).get()).get(0);
        assertEquals(256, barcode.source.getFormat());
        // getEnclosingRectangle gives the left, top, width and height of the set modules.
        // r[0]+r[2] and r[1]+r[3] are therefore the right and bottom edges, compared with corner 0
        // as top-left and corner 2 as bottom-right.
        int[] r = qr.getEnclosingRectangle();
        Point[] corners = barcode.source.getCorners();
        assertEquals(4, corners.length);
        assertNear(r[0], r[1], corners[0]);
        assertNear(r[0] + r[2], r[1] + r[3], corners[2]);
        Rect box = barcode.source.getBoundingBox();
        assertNear(r[0], r[1], new Point(box.left, box.top));
        assertNear(r[0] + r[2], r[1] + r[3], new Point(box.right, box.bottom));
    }

    /**
     * Allows up to 3 pixels of difference on each axis, since detected points need not fall
     * exactly on module edges. The failure message shows both points.
     */
    private static void assertNear(int x, int y, Point p) {
        assertTrue(p + " not near " + x + "," + y, Math.abs(p.x - x) <= 3 && Math.abs(p.y - y) <= 3);
    }
}
