// Stand-in for ML Kit's Barcode: one decoded barcode, read through its source.
package barcode;

import scan.ScanSource;

public final class Barcode {
    public final ScanSource source;

    public Barcode(ScanSource source) {
        this.source = source;
    }
}
