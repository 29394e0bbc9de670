// Stand-in for AndroidX lifecycle's ViewModelStore: an owner's view models by key, cleared when the owner is gone for good.
package store;

import androidx.lifecycle.U_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewModelStore {
    private final Map<String, U_2> models = new LinkedHashMap<>();

    public synchronized U_2 get(String key) {
        return models.get(key);
    }

    public synchronized void put(String key, U_2 model) {
        U_2 old = models.put(key, model);
        if (old != null) old.clear();
    }

    public synchronized void clear() {
        for (U_2 model : models.values()) model.clear();
        models.clear();
    }
}
