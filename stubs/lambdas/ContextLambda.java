// Stand-in for CameraX's merged lambdas that capture a context: kind 6 configures the camera provider with the initialised CameraX runtime.
package lambdas;

import android.content.Context;

import camera.CameraRuntime;

import cameraprovider.LifecycleCameraProvider;

import kotlin.jvm.functions.Function1;

public final class ContextLambda implements Function1<Object, Object> {
    public final int kind;
    public final Context ctx;

    public ContextLambda(int kind, Context ctx) {
        this.kind = kind;
        this.ctx = ctx;
    }

    @Override
    public Object invoke(Object x) {
        if (kind == 6) {
            return LifecycleCameraProvider.configure((CameraRuntime) x, ctx);
        }
        throw new IllegalStateException("No lambda of kind " + kind);
    }
}
