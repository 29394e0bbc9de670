// Stand-in for CameraX's ImageAnalysisConfig.
package cameraconfig;

public final class AnalysisSettings extends OutputSettings {
    public static final OptionKey BACKPRESSURE_STRATEGY = new OptionKey("camerax.core.imageAnalysis.backpressureStrategy");

    public AnalysisSettings(OptionsSnapshot options) {
        super(options);
    }
}
