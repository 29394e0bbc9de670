// Stand-in for CameraX's CameraX instance: the app context and the device's cameras.
package camera;

import android.content.Context;

public final class CameraRuntime {
    public final Context context;
    public final CameraDevice backCamera = new CameraDevice(1);

    public CameraRuntime(Context context) {
        this.context = context.getApplicationContext();
    }

    public CameraDevice camera(LensSelector selector) {
        // Only a back camera exists, so any other lens facing throws.
        if (selector.lensFacing != backCamera.lensFacing) {
            throw new IllegalArgumentException("No camera with lens facing " + selector.lensFacing);
        }
        return backCamera;
    }
}
