// Stand-in for CameraX's ImageAnalysis: frames go into an image reader (wrapped by CompatAdapter) whose runner feeds the analyzer.
package camera;

import app.compat.CompatAdapter;

import cameraconfig.AnalysisSettings;

import executors.InlineExecutor;

import image.CameraFrame;

import reader.ImageSourceImpl;

public final class FrameAnalysis extends UseCase {
    /** Frames the reader holds at once: one waiting while one is analysed. */
    private static final int MAX_IMAGES = 2;

    public final AnalysisSettings settings;
    public final Object analyzerLock = new Object();
    public final AnalyzerRunner analyzerRunner = new AnalyzerRunner();
    public FrameAnalyzer subscribedAnalyzer;
    public volatile boolean active;
    private ImageSourceImpl source;

    public FrameAnalysis(AnalysisSettings settings) {
        this.settings = settings;
        Object strategy = settings.options.get(AnalysisSettings.BACKPRESSURE_STRATEGY);
        analyzerRunner.latestOnly = strategy == null || ((Integer) strategy) == 0;
    }

    /** The use case now wants frames. */
    public void notifyActive() {
        active = true;
    }

    @Override
    public void onFrame(CameraFrame frame) {
        if (!active) {
            return;
        }
        ImageSourceImpl target;
        synchronized (this) {
            if (source == null || source.getWidth() != frame.getWidth() || source.getHeight() != frame.getHeight()) {
                if (source != null) {
                    source.close();
                }
                source = new ImageSourceImpl(frame.getWidth(), frame.getHeight(), MAX_IMAGES);
                new CompatAdapter(8, source).addListener(analyzerRunner, InlineExecutor.INSTANCE);
            }
            target = source;
        }
        target.offer(frame);
    }

    @Override
    public synchronized void detach() {
        if (source != null) {
            source.close();
            source = null;
        }
    }
}
