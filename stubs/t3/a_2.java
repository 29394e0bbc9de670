// Stand-in for ML Kit's Barcode: one decoded barcode, read through its source.
package t3;

import scan.ScanSource;

public final class a_2 {
    public final ScanSource a;

    public a_2(ScanSource a) {
        this.a = a;
    }
}
