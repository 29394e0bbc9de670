// Stand-in for AndroidX lifecycle's ViewModelStore: an owner's view models by key, cleared when the owner is gone for good.
package store;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewModelStore {
    private final Map<String, ViewModel> models = new LinkedHashMap<>();

    public synchronized ViewModel get(String key) {
        return models.get(key);
    }

    public synchronized void put(String key, ViewModel model) {
        ViewModel old = models.put(key, model);
        if (old != null) old.clear();
    }

    public synchronized void clear() {
        for (ViewModel model : models.values()) model.clear();
        models.clear();
    }
}
