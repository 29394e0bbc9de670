// Stand-in for CameraX's provider initialisation: completes with the CameraX runtime once it is set up.
package callbacks;

import camera.CameraRuntime;

import cameraprovider.LifecycleCameraProvider;

import concurrent.Resolver;

import future.PendingResult;

public final class ProviderResolver implements Resolver {
    public final LifecycleCameraProvider provider;
    public final int kind;
    public final CameraRuntime runtime;

    public ProviderResolver(LifecycleCameraProvider provider, int kind, CameraRuntime runtime) {
        this.provider = provider;
        this.kind = kind;
        this.runtime = runtime;
    }

    @Override
    public Object attachCompleter(PendingResult completer) {
        // Completes at once, unlike CameraX, whose initialisation finishes asynchronously.
        completer.set(runtime);
        return "CameraX-initialize";
    }
}
