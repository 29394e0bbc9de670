// Stand-in for CameraX's Preview: hands each frame to its surface provider on the surface executor.
package camera;

import android.os.Handler;
import android.os.Looper;

import cameraconfig.PreviewSettings;
import cameraview.SurfaceProvider;

import image.CameraFrame;

import java.util.concurrent.Executor;

public final class PreviewUseCase extends UseCase {
    /** The main thread, where preview views are drawn. */
    public static final Executor DEFAULT_SURFACE_EXECUTOR = new Handler(Looper.getMainLooper())::post;

    public final PreviewSettings settings;
    public Executor surfaceExecutor = DEFAULT_SURFACE_EXECUTOR;
    private volatile SurfaceProvider surfaceProvider;

    public PreviewUseCase(PreviewSettings settings) {
        this.settings = settings;
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    @Override
    public void onFrame(CameraFrame frame) {
        SurfaceProvider provider = surfaceProvider;
        if (provider != null) {
            // Every frame goes to the provider, unlike CameraX, which hands it one SurfaceRequest
            // to draw into.
            surfaceExecutor.execute(() -> provider.onFrame(frame));
        }
    }
}
