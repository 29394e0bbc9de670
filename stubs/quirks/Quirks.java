// Stand-in for CameraX's Quirks: the quirks that apply on this device, found by class.
package quirks;

import java.util.List;

public final class Quirks {
    private final List<Quirk> all;

    public Quirks(List<Quirk> all) {
        this.all = all;
    }

    public <T extends Quirk> T get(Class<T> type) {
        for (Quirk quirk : all) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
