/*
 * Acts as a multi-purpose function whose mode picks one of two behaviours, with the three stored
 * objects read differently per mode. In mode 0 it takes a context and creates a preview view. It
 * obtains the process-wide camera provider future, creating it on first use. It schedules a
 * CameraBindTask on the main thread for when that future resolves, then returns the view
 * immediately. In every other mode it takes an action and either stores it and raises a flag when
 * a boolean state is true, or runs it at once.
 */
package app.scanner;

import app.location.ui.LocationComposables;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

import callbacks.ProviderResolver;

import camera.CameraRuntime;

import cameraprovider.LifecycleCameraProvider;

import cameraview.PreviewView;

import kotlin.jvm.internal.Intrinsics;

import compat.ContextExecutors;

import concurrent.CallbackFutures;
import concurrent.ExecutorSource;

import executors.InlineExecutor;

import functions.LazyListFunction;
import functions.ZeroArgFunction;

import future.PendingResult;

import java.util.concurrent.atomic.AtomicBoolean;

import lambdas.ChainedLambda;
import lambdas.ContextLambda;

import state.MutableState;

import transform.ClientListener;
import transform.FutureTransforms;
import transform.TransformedFuture;

public final class ScanLauncher implements LazyListFunction {
    public final int mode;
    public final Object source;
    public final Object target;
    public final Object callback;

    public ScanLauncher(Object source, Object target, Object callback, int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
        this.callback = callback;
    }

    // mode 0 builds the camera preview view; any other mode runs the action or defers it while the state flag is set
    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                LifecycleOwner owner = (LifecycleOwner) source;
                AtomicBoolean bound = (AtomicBoolean) target;
                LazyListFunction onResult = (LazyListFunction) callback;
                Context ctx = (Context) obj;
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                PreviewView previewView = new PreviewView(ctx);
                LifecycleCameraProvider provider = LifecycleCameraProvider.instance;
                PendingResult future;
                // the provider future is created once and shared
                synchronized (provider.lock) {
                    future = provider.providerFuture;
                    if (future == null) {
                        CameraRuntime initParams = new CameraRuntime(ctx);
                        ProviderResolver resolver = new ProviderResolver(provider, 1, initParams);
                        future = CallbackFutures.create(resolver);
                        provider.providerFuture = future;
                    }
                }
                ContextLambda then = new ContextLambda(6, ctx);
                ChainedLambda cb = new ChainedLambda(6, then);
                InlineExecutor executor = ExecutorSource.inline();
                TransformedFuture bind;
                (bind = FutureTransforms.transform(future, new ClientListener(0, cb), executor)).addListener(new CameraBindTask(bind, owner, previewView, bound, onResult), ContextExecutors.mainExecutor(ctx));
                // The view is returned before the camera is bound. Binding happens later, when the
                // listener fires.
                return previewView;
            }
            default: {
                ZeroArgFunction action = (ZeroArgFunction) obj;
                Intrinsics.checkNotNullParameter(action, "action");
                // The state value is cast and unboxed, so a null or non-Boolean value throws here.
                if (((Boolean) ((MutableState) source).getValue()).booleanValue()) {
                    ((MutableState) target).setValue(action);
                    LocationComposables.assignFlag((MutableState) callback, true);
                } else {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
