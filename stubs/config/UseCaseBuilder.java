// Stand-in for CameraX's use case builders (kind 1 image analysis, 2 preview): collect the settings.
package config;

import cameraconfig.MutableOptions;

public final class UseCaseBuilder {
    public final int kind;
    public final MutableOptions options = new MutableOptions();

    public UseCaseBuilder(int kind) {
        this.kind = kind;
    }
}
