// Stand-in for the camera2-compat implementation chosen below API 28.
package legacy;

import platform.PlatformDelegate;

public class LegacyPlatformDelegate extends PlatformDelegate {
    public LegacyPlatformDelegate(int kind) {
        super(kind);
    }
}
