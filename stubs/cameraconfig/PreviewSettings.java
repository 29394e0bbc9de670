// Stand-in for CameraX's PreviewConfig.
package cameraconfig;

public final class PreviewSettings extends OutputSettings {
    public PreviewSettings(OptionsSnapshot options) {
        super(options);
    }
}
