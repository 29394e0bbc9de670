// Stand-in for CameraX's OptionsBundle: a fixed copy of a builder's settings.
package cameraconfig;

import java.util.HashMap;
import java.util.Map;

public final class OptionsSnapshot {
    private final Map<OptionKey, Object> values;

    private OptionsSnapshot(Map<OptionKey, Object> values) {
        this.values = values;
    }

    public static OptionsSnapshot copyOf(MutableOptions options) {
        return new OptionsSnapshot(new HashMap<>(options.values));
    }

    public Object get(OptionKey key) {
        return values.get(key);
    }
}
