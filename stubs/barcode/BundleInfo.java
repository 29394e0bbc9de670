// Stand-in for ML Kit's check whether the barcode model is bundled in the app; the zxing decoder ships inside it.
package barcode;

public final class BundleInfo {
    private BundleInfo() {
    }

    public static boolean isBundled() {
        return true;
    }
}
