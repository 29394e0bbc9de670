// Stand-in for Material Icons' Filled.QrCodeScanner holder: the vector, built on first use by its caller and kept here.
package app.location.ui;

public final class ScannerIcons {
    public static app.collections.ImageVector qrScanIcon;

    private ScannerIcons() {
    }
}
