/*
 * Runs each camera frame through the barcode scanner until the shared handled flag is set, then
 * drops frames. Results arrive in a listener posted to the main thread. The listener closes the
 * frame and passes the barcodes to ScanResultHandler, which shares the same flag.
 */
package callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.settings.SwitchFunction;

import barcode.BarcodeScannerImpl;

import camera.FrameAnalyzer;

import functions.LazyListFunction;

import future.PendingResult;

import image.ImageFrame;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import scanner.ScanResultHandler;

/** The QR analyzer: scans each frame and hands the first QR value found to onResult on the main thread. */
public final class FrameCallback implements FrameAnalyzer {
    /**
     * Posts runnables to the main looper, so the listener and onResult run on the UI thread.
     */
    private static final Executor MAIN = new Handler(Looper.getMainLooper())::post;

    public final BarcodeScannerImpl scanner;
    public final AtomicBoolean handled;
    public final LazyListFunction onResult;
    public final int kind;

    public FrameCallback(BarcodeScannerImpl scanner, AtomicBoolean handled, LazyListFunction onResult, int kind) {
        this.scanner = scanner;
        this.handled = handled;
        this.onResult = onResult;
        this.kind = kind;
    }

    @Override
    public void analyze(ImageFrame image) {
        if (handled.get()) {
            // Closed even when skipped; every path through analyze closes the frame exactly once.
            image.close();
            return;
        }
        PendingResult barcodes = scanner.process(image);
        barcodes.addListener(() -> {
            image.close();
            // A failed scan is only logged and handled stays as it was, so the next frame is
            // scanned.
            if (barcodes.failure() != null) {
                Log.e("QRScanner", "Barcode scanning failed", barcodes.failure());
            } else {
                new SwitchFunction(1, new ScanResultHandler(handled, onResult)).invoke(barcodes.get());
            }
        }, MAIN);
    }
}
