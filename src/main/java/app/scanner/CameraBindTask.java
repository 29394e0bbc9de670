/*
 * Connects the back camera to a preview view and a barcode-scanning frame analyzer once the camera
 * provider future has completed. The task reads the provider from its future and builds a preview
 * use case that feeds the given view's surface. It builds an analysis use case whose analyzer
 * wraps a barcode scanner together with the shared flag and result callback, and runs that
 * analyzer on a private executor. It then clears every existing binding and binds both use cases
 * to the lifecycle owner. Only failures during unbind or bind are caught and logged; earlier
 * failures propagate out of run.
 */
package app.scanner;

import app.location.ui.LibraryLoggers;
import app.location.ui.TraceLabels;

import android.os.Trace;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import barcode.BarcodeScannerImpl;
import barcode.BundleInfo;
import barcode.ScannerEngine;
import barcode.ScannerFactory;

import callbacks.FrameCallback;

import camera.AnalyzerRunner;
import camera.FrameAnalysis;
import camera.LensSelector;
import camera.PreviewUseCase;

import cameraconfig.AnalysisSettings;
import cameraconfig.OptionKey;
import cameraconfig.OptionsSnapshot;
import cameraconfig.OutputSettings;
import cameraconfig.PreviewSettings;

import cameraprovider.LifecycleCameraProvider;

import cameraview.PreviewView;

import kotlin.jvm.internal.Intrinsics;

import config.UseCaseBuilder;

import functions.LazyListFunction;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import lambdas.ChainedLambda;

import mlkitcore.ComponentRegistry;

import mlkitoptions.ScannerOptions;

import threads.MainThread;

import transform.TransformedFuture;

public final class CameraBindTask implements Runnable {
    public final TransformedFuture providerFuture;
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView previewView;
    public final AtomicBoolean bound;
    public final LazyListFunction onResult;

    public CameraBindTask(TransformedFuture providerFuture, LifecycleOwner lc, PreviewView pv, AtomicBoolean bound, LazyListFunction onResult) {
        this.providerFuture = providerFuture;
        this.lifecycleOwner = lc;
        this.previewView = pv;
        this.bound = bound;
        this.onResult = onResult;
    }

    @Override
    public final void run() {
        TransformedFuture future = this.providerFuture;
        LifecycleOwner lc = this.lifecycleOwner;
        PreviewView pv = this.previewView;
        AtomicBoolean anchored = this.bound;
        LazyListFunction onResult = this.onResult;
        // This task is registered as a listener on this same future, so the value is already
        // available when run executes. An exception from get() is not covered by the try further
        // down.
        LifecycleCameraProvider provider = (LifecycleCameraProvider) future.get();
        UseCaseBuilder previewBuilder = new UseCaseBuilder(2);
        // The config is built from a snapshot of the builder options, so any option must be
        // inserted before this point to take effect.
        PreviewSettings previewConfig = new PreviewSettings(OptionsSnapshot.copyOf(previewBuilder.options));
        OutputSettings.validate(previewConfig);
        PreviewUseCase preview = new PreviewUseCase(previewConfig);
        preview.surfaceExecutor = PreviewUseCase.DEFAULT_SURFACE_EXECUTOR;
        // The view's surface provider receives the preview frames, which is what makes the camera
        // image appear in the view.
        preview.setSurfaceProvider(pv.getSurfaceProvider());
        UseCaseBuilder analysisBuilder = new UseCaseBuilder(1);
        OptionKey backpressureKey = AnalysisSettings.BACKPRESSURE_STRATEGY;
        Integer strategy = 0;
        // This option is inserted before the analysis snapshot is taken below, so the analysis
        // config includes it.
        analysisBuilder.options.insertOption(backpressureKey, strategy);
        AnalysisSettings analysisConfig = new AnalysisSettings(OptionsSnapshot.copyOf(analysisBuilder.options));
        OutputSettings.validate(analysisConfig);
        FrameAnalysis analysis = new FrameAnalysis(analysisConfig);
        // Each run creates its own single-thread executor, so frames for this analyzer are handled
        // one at a time off the main thread. Its thread ends once idle, so earlier runs' executors keep none.
        ThreadPoolExecutor analysisExecutor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        analysisExecutor.allowCoreThreadTimeOut(true);
        ScannerFactory factory = (ScannerFactory) ComponentRegistry.getInstance().get(ScannerFactory.class);
        // Calling getClass on a null reference throws, so a missing registry entry fails here
        // instead of later inside the scanner constructor.
        factory.getClass();
        ScannerOptions defaultOptions = BarcodeScannerImpl.DEFAULT_OPTIONS;
        // The engine is looked up with the default scanner options. The logger label depends on
        // whether the library reports itself as bundled.
        BarcodeScannerImpl scanner = new BarcodeScannerImpl((ScannerEngine) factory.instances.get(defaultOptions), (Executor) factory.executorSelector.provider.get(), LibraryLoggers.forLibrary(true != BundleInfo.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning"));
        // The analyzer shares the caller's flag and result function, so scan results and state
        // reach the code that created this task.
        FrameCallback analyzer = new FrameCallback(scanner, anchored, onResult, 2);
        // install the analyzer and its executor on the analysis use case
        synchronized (analysis.analyzerLock) {
            AnalyzerRunner runner = analysis.analyzerRunner;
            ChainedLambda wrapped = new ChainedLambda(14, analyzer);
            synchronized (runner.lock) {
                runner.analyzer = wrapped;
                runner.executor = analysisExecutor;
            }
            // The analysis use case is notified only when it had no subscribed analyzer, so a
            // replacement does not repeat activation.
            if (analysis.subscribedAnalyzer == null) {
                analysis.notifyActive();
            }
            analysis.subscribedAnalyzer = analyzer;
        }
        try {
            provider.getClass();
            // The trace section is closed in finally, so it stays balanced even if the thread
            // check or unbind throws.
            Trace.beginSection(TraceLabels.format("CX:unbindAll"));
            try {
                // This throws off the main thread; the launcher schedules this task on the main
                // executor.
                MainThread.check();
                LifecycleCameraProvider.setOperatingMode(provider, 0);
                // Clearing all bindings first means each run replaces earlier use cases instead of
                // adding to them.
                provider.cameraRepository.unbindAll();
            } finally {
                Trace.endSection();
            }
            LensSelector backCamera = LensSelector.DEFAULT_BACK_CAMERA;
            Intrinsics.checkNotNullExpressionValue(backCamera, "DEFAULT_BACK_CAMERA");
            provider.bindToLifecycle(lc, backCamera, preview, analysis);
        } catch (Exception exc) {
            Log.e("QRScanner", "Camera bind failed", exc);
        }
    }
}
