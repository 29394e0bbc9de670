// Stand-in for CameraX's Preview.SurfaceProvider: where preview frames are shown.
package cameraview;

import image.ImageFrame;

public interface SurfaceProvider {
    void onFrame(ImageFrame frame);
}
