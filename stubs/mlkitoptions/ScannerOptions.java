// Stand-in for ML Kit's BarcodeScannerOptions: the barcode formats to look for (0 is all).
package mlkitoptions;

public final class ScannerOptions {
    public final int formats;

    public ScannerOptions(int formats) {
        this.formats = formats;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScannerOptions && ((ScannerOptions) o).formats == formats;
    }

    @Override
    public int hashCode() {
        return formats;
    }
}
