// Stand-in for camera2-compat's API 33 dynamic ranges: the camera's DynamicRangeProfiles.
package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

public final class RangeProfiles {
    public final DynamicRangeProfiles profiles;

    public RangeProfiles(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
