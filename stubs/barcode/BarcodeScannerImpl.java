// Stand-in for ML Kit's BarcodeScanner: decodes a frame on its executor and completes with the barcodes found.
package barcode;

import app.compat.CompatAdapter;

import future.PendingResult;

import image.ImageFrame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import mlkitoptions.ScannerOptions;

import results.ScanResult;

public final class BarcodeScannerImpl {
    public static final ScannerOptions DEFAULT_OPTIONS = new ScannerOptions(0);

    public final ScannerEngine engine;
    public final Executor executor;
    public final Object logger;

    public BarcodeScannerImpl(ScannerEngine engine, Executor executor, Object logger) {
        this.engine = engine;
        this.executor = executor;
        this.logger = logger;
    }

    /** Completes with a List of Barcodes, empty when the frame holds none. */
    public PendingResult process(ImageFrame frame) {
        PendingResult barcodes = new PendingResult();
        executor.execute(() -> {
            try {
                List<Barcode> found = new ArrayList<>();
                for (ScanResult result : engine.decode(frame)) {
                    found.add(new Barcode(new CompatAdapter(7, result)));
                }
                barcodes.set(found);
            } catch (RuntimeException e) {
                barcodes.setException(e);
            }
        });
        return barcodes;
    }
}
