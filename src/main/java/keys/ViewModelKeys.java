/*
 * Tells the view model factory whether a class is one the activity's component makes.
 */
package keys;

import java.util.Map;

/**
 * The names of the view model classes the activity's component makes.
 */
public final class ViewModelKeys {
    public final Map<String, Boolean> keys;

    public ViewModelKeys(Map<String, Boolean> keys) {
        this.keys = keys;
    }

    public boolean contains(Class<?> modelClass) {
        // Looks up the fully qualified class name; a missing entry and a false entry both mean no.
        return Boolean.TRUE.equals(keys.get(modelClass.getName()));
    }
}
