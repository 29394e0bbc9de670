// Stand-in for ML Kit's barcode detector: decodes a frame's grey plane with zxing and reports format, raw value, value type and corners.
package barcode;

import android.graphics.Point;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.google.zxing.qrcode.detector.FinderPattern;

import image.ImageFrame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import mlkitoptions.ScannerOptions;
import results.ScanResult;

public final class ScannerEngine {
    /** zxing's formats in the order of ML Kit's format bits (1 is CODE_128 ... 256 QR_CODE ... 4096 AZTEC). */
    private static final BarcodeFormat[] FORMATS = {
        BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR,
        BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
        BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC,
    };

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final boolean qrWanted;
    private final boolean othersWanted;

    public ScannerEngine(ScannerOptions options) {
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (int i = 0; i < FORMATS.length; i++) {
            if (options.formats == 0 || (options.formats & (1 << i)) != 0) {
                wanted.add(FORMATS[i]);
            }
        }
        qrWanted = wanted.remove(BarcodeFormat.QR_CODE);
        othersWanted = !wanted.isEmpty();
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    public List<ScanResult> decode(ImageFrame frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(frame.luminance(), width, height, 0, 0, width, height, false)));
        // QR codes go to zxing's QR reader, which keeps the finder patterns (and so the module size).
        List<Result> found = new ArrayList<>();
        try {
            if (qrWanted) {
                found.addAll(Arrays.asList(new QRCodeMultiReader().decodeMultiple(bitmap, hints)));
            }
        } catch (NotFoundException e) {
            // no QR code in the frame
        }
        try {
            if (othersWanted) {
                MultiFormatReader reader = new MultiFormatReader();
                reader.setHints(hints);
                found.addAll(Arrays.asList(new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap, hints)));
            }
        } catch (NotFoundException e) {
            // no other barcode in the frame
        }
        List<ScanResult> results = new ArrayList<>();
        for (Result result : found) {
            int format = 1 << Arrays.asList(FORMATS).indexOf(result.getBarcodeFormat());
            results.add(new ScanResult(format, result.getText(), valueType(result), corners(result)));
        }
        return results;
    }

    /** ML Kit's value type of the decoded text: 1 contact, 2 email, 3 ISBN, 4 phone, 5 product, 6 SMS, 7 text, 8 URL, 9 Wi-Fi, 10 geo, 11 calendar. */
    private static int valueType(Result result) {
        switch (ResultParser.parseResult(result).getType()) {
            case ADDRESSBOOK: return 1;
            case EMAIL_ADDRESS: return 2;
            case ISBN: return 3;
            case TEL: return 4;
            case PRODUCT: return 5;
            case SMS: return 6;
            case URI: return 8;
            case WIFI: return 9;
            case GEO: return 10;
            case CALENDAR: return 11;
            default: return 7;
        }
    }

    /**
     * The four corners, clockwise from top left. For a QR code zxing gives the centres of the finder
     * patterns (bottom left, top left, top right), which lie 3.5 modules in from the code's corners.
     */
    private static Point[] corners(Result result) {
        ResultPoint[] p = result.getResultPoints();
        if (p == null || p.length == 0) {
            return null;
        }
        // ML Kit reports the code's detected corners; here they are extrapolated from the
        // finder-pattern centres, and the fourth is completed as a parallelogram, so a skewed code
        // gets only approximate corners.
        if (result.getBarcodeFormat() == BarcodeFormat.QR_CODE && p.length >= 3) {
            float inset = p[1] instanceof FinderPattern ? 3.5f * ((FinderPattern) p[1]).getEstimatedModuleSize() : 0f;
            float[] across = unit(p[2].getX() - p[1].getX(), p[2].getY() - p[1].getY());
            float[] down = unit(p[0].getX() - p[1].getX(), p[0].getY() - p[1].getY());
            float ax = inset * across[0], ay = inset * across[1], dx = inset * down[0], dy = inset * down[1];
            float tlx = p[1].getX() - ax - dx, tly = p[1].getY() - ay - dy;
            float trx = p[2].getX() + ax - dx, tr_y = p[2].getY() + ay - dy;
            float blx = p[0].getX() - ax + dx, bly = p[0].getY() - ay + dy;
            return new Point[] {
                point(tlx, tly), point(trx, tr_y), point(trx + blx - tlx, tr_y + bly - tly), point(blx, bly),
            };
        }
        // For a 1D code zxing gives points on the row it read, so this box can have no height,
        // where ML Kit gives the barcode's outline.
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (ResultPoint point : p) {
            left = Math.min(left, point.getX());
            right = Math.max(right, point.getX());
            top = Math.min(top, point.getY());
            bottom = Math.max(bottom, point.getY());
        }
        return new Point[] {point(left, top), point(right, top), point(right, bottom), point(left, bottom)};
    }

    private static float[] unit(float x, float y) {
        float length = (float) Math.hypot(x, y);
        return length == 0f ? new float[] {0f, 0f} : new float[] {x / length, y / length};
    }

    private static Point point(float x, float y) {
        return new Point(Math.round(x), Math.round(y));
    }
}
