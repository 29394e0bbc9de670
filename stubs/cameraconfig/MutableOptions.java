// Stand-in for CameraX's MutableOptionsBundle: the settings a use case builder collects.
package cameraconfig;

import java.util.HashMap;
import java.util.Map;

public final class MutableOptions {
    final Map<OptionKey, Object> values = new HashMap<>();

    public void insertOption(OptionKey key, Object value) {
        values.put(key, value);
    }
}
