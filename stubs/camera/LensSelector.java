// Stand-in for CameraX's CameraSelector: which camera to use, by lens facing (0 front, 1 back).
package camera;

public final class LensSelector {
    public static final LensSelector DEFAULT_BACK_CAMERA = new LensSelector(1);

    public final int lensFacing;

    public LensSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
