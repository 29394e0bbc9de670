// Stand-in for CameraX's ProcessCameraProvider: binds use cases to a camera for as long as a lifecycle is started.
package cameraprovider;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import camera.CameraDevice;
import camera.CameraRuntime;
import camera.LensSelector;
import camera.UseCase;

import future.PendingResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LifecycleCameraProvider {
    public static final LifecycleCameraProvider instance = new LifecycleCameraProvider();

    /** The use cases bound to cameras, and the lifecycles they follow. */
    public static final class CameraRepository {
        private final List<CameraDevice> cameras = new ArrayList<>();
        private final List<Runnable> unbinders = new ArrayList<>();

        public synchronized void unbindAll() {
            for (Runnable unbind : new ArrayList<>(unbinders)) {
                unbind.run();
            }
            unbinders.clear();
            for (CameraDevice camera : cameras) {
                camera.close();
                for (UseCase useCase : camera.useCases) {
                    useCase.detach();
                }
                camera.useCases.clear();
            }
            cameras.clear();
        }

        synchronized void bind(LifecycleOwner owner, CameraDevice camera, List<UseCase> useCases) {
            camera.useCases.addAll(useCases);
            if (!cameras.contains(camera)) {
                cameras.add(camera);
            }
            Lifecycle lifecycle = owner.getLifecycle();
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_START) {
                    camera.open();
                } else if (event == Lifecycle.Event.ON_STOP) {
                    camera.close();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // Destroying any bound lifecycle unbinds every use case here, unlike CameraX,
                    // which drops only that lifecycle's camera.
                    unbindAll();
                }
            };
            lifecycle.addObserver(observer);
            unbinders.add(() -> lifecycle.removeObserver(observer));
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                camera.open();
            }
        }
    }

    public final Object lock = new Object();
    public PendingResult providerFuture;
    public final CameraRepository cameraRepository = new CameraRepository();
    public volatile CameraRuntime runtime;
    public volatile Context context;
    public volatile int operatingMode;

    private LifecycleCameraProvider() {
    }

    /** Takes the initialised CameraX runtime and the app context; returns the provider, ready to bind. */
    public static LifecycleCameraProvider configure(CameraRuntime runtime, Context context) {
        instance.runtime = runtime;
        instance.context = context.getApplicationContext();
        return instance;
    }

    public static void setOperatingMode(LifecycleCameraProvider provider, int mode) {
        provider.operatingMode = mode;
    }

    /**
     * Binds from any thread, unlike CameraX, which throws IllegalStateException when this is
     * called off the main thread.
     */
    public CameraDevice bindToLifecycle(LifecycleOwner owner, LensSelector selector, UseCase... useCases) {
        CameraRuntime current = runtime;
        if (current == null) {
            throw new IllegalStateException("The camera provider has no CameraX runtime yet");
        }
        CameraDevice camera = current.camera(selector);
        cameraRepository.bind(owner, camera, Arrays.asList(useCases));
        return camera;
    }
}
