/*
 * Passes on one value each time the shared flag is armed.
 */
package scanner;

import functions.LazyListFunction;

import java.util.concurrent.atomic.AtomicBoolean;

/** Hands the first scanned QR value to the screen; later ones are dropped once a value was handed on. */
public final class ScanResultHandler {
    public final AtomicBoolean handled;
    public final LazyListFunction onResult;

    public ScanResultHandler(AtomicBoolean handled, LazyListFunction onResult) {
        this.handled = handled;
        this.onResult = onResult;
    }

    public void handle(String value) {
        // compareAndSet lets exactly one caller through even when scans arrive concurrently. The
        // flag is never reset here, so whoever owns it must clear it before another scan is
        // accepted.
        if (handled.compareAndSet(false, true)) {
            onResult.invoke(value);
        }
    }
}
