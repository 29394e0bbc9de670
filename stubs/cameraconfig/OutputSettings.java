// Stand-in for CameraX's image output config: a use case's settings, checked before the use case is made.
package cameraconfig;

public class OutputSettings {
    public final OptionsSnapshot options;

    public OutputSettings(OptionsSnapshot options) {
        this.options = options;
    }

    /** Throws when the backpressure strategy is neither keep-only-latest (0) nor block-producer (1). */
    public static void validate(OutputSettings settings) {
        Object strategy = settings.options.get(AnalysisSettings.BACKPRESSURE_STRATEGY);
        if (strategy != null && !strategy.equals(0) && !strategy.equals(1)) {
            throw new IllegalArgumentException("Unknown backpressure strategy " + strategy);
        }
    }
}
