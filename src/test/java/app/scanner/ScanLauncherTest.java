/*
 * Exercises the QR scanning path inside a started ComponentActivity. ScanLauncher builds a
 * PreviewView whose first child shows camera frames, and CameraDevice reads those frames from the
 * image file named by the CameraDevice.IMAGE_PROPERTY system property. RawConfigHandler writes a
 * decoded enrolment link into the MutableState form fields. A second test runs
 * CheckAvailabilityAction against ModuleCheck, which reads availability from shared preferences.
 * The system property is global to the JVM, so it is cleared after each test.
 */
package app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;

import activity.ComponentActivity;
import availability.ModuleCheck;
import camera.CameraDevice;
import cameraview.PreviewView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import runtime.MutableState;
import runtime.SnapshotStates;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanLauncherTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @After
    public void noImage() {
        // Without this, a later test in the same JVM would still see the last image file as camera
        // input.
        System.clearProperty(CameraDevice.IMAGE_PROPERTY);
    }

    /**
     * Renders a BitMatrix as a PNG in the temporary folder, with set modules black (0) and unset
     * ones white (0xffffff), one pixel per module. The absolute path is returned so it can be put
     * in the system property.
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
        return file.getAbsolutePath();
    }

    /**
     * Unlike an asserting wait, this returns the final result, so a caller can wait out a period
     * on purpose. Each step sleeps 20 ms before draining the main looper, so 150 steps allow about
     * three seconds.
     */
    private static boolean await(int steps, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    private static MutableState state(Object value) {
        return SnapshotStates.mutableStateOf(value, null);
    }

    /** The preview binds to the started activity; a blank frame changes nothing, an enrolment QR code fills the form. */
    @Test
    public void qrCodeFromTheCameraFillsTheForm() throws Exception {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        MutableState scanning = state(Boolean.TRUE);
        MutableState host = state("");
        MutableState user = state("");
        MutableState password = state("");
        MutableState error = state(null);
        RawConfigHandler onScan = new RawConfigHandler(null, scanning, host, user, password, state("8089"), state("8446"),
                state("8446"), error);
        // invoke returns the preview view bound to the activity. Its child at index 0 is the
        // ImageView that frames are drawn into.
        PreviewView preview = (PreviewView) new ScanLauncher(activity, new AtomicBoolean(), onScan, 0).invoke(activity);
        ImageView frame = (ImageView) preview.getChildAt(0);

        // An all-white 240×240 image, so a frame is shown but nothing decodes from it.
        System.setProperty(CameraDevice.IMAGE_PROPERTY, image(new BitMatrix(240, 240)));
        await(150, () -> frame.getDrawable() != null);
        // Waits a fixed 30 steps, about 0.6 s, on a condition that never holds. This gives any
        // late decode time to change the form before the checks that it did not.
        await(30, () -> false);
        assertNotNull(frame.getDrawable());
        assertEquals("", host.getValue());
        assertEquals(Boolean.TRUE, scanning.getValue());
        assertNull(error.getValue());

        String link = "opentaktracker://enroll?host=10.1.2.3&username=enrol&password=secret&streamingPort=8089&csrPort=8447&secureApiPort=8448";
        // The image is a QR code of an enrolment link carrying host, username, password and three
        // ports. Once it decodes, the handler fills host, user and password and sets scanning to
        // false.
        System.setProperty(CameraDevice.IMAGE_PROPERTY, image(new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240)));
        await(150, () -> "10.1.2.3".equals(host.getValue()));
        assertEquals("10.1.2.3", host.getValue());
        assertEquals("enrol", user.getValue());
        assertEquals("secret", password.getValue());
        assertEquals(Boolean.FALSE, scanning.getValue());
    }

    /** The QR button's module check sets the flag when available, else starts the resolution. */
    @Test
    public void moduleCheckSetsTheFlagOrStartsTheResolution() {
        Application app = RuntimeEnvironment.getApplication();
        ModuleCheck check = new ModuleCheck(app);
        MutableState available = state(Boolean.FALSE);
        // With no preference stored, the module counts as available and the flag becomes true.
        new CheckAvailabilityAction(check, available, 0).invoke();
        assertEquals(Boolean.TRUE, available.getValue());

        SharedPreferences modules = app.getSharedPreferences(ModuleCheck.PREFS, 0);
        // Storing false for the barcode module makes the next check see the module as missing. The
        // flag then stays false, and the action's other path writes true back to the preference.
        modules.edit().putBoolean(ModuleCheck.BARCODE_MODULE, false).commit();
        available.setValue(Boolean.FALSE);
        new CheckAvailabilityAction(check, available, 0).invoke();
        assertEquals(Boolean.FALSE, available.getValue());
        assertEquals(true, modules.getBoolean(ModuleCheck.BARCODE_MODULE, false));
    }
}
