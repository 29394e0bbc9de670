// Stand-in for camera2-compat's device quirk registry; the stand-in camera device has none of the known quirks.
package quirks;

import java.util.ArrayList;

public final class QuirkRegistry {
    public static final Quirks quirks = new Quirks(new ArrayList<>());

    private QuirkRegistry() {
    }
}
