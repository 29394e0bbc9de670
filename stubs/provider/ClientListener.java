// Stand-in for AndroidX lifecycle's ViewModelProvider: the store's view model of a class, made by the factory the first time.
package provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviderFactory;

import extras.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import store.ViewModelStore;

public final class ClientListener {
    public final ViewModelStore store;
    public final ViewModelProviderFactory factory;
    public final CreationExtras extras;

    public ClientListener(ViewModelStore store, ViewModelProviderFactory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public ViewModel get(KClass<?> modelClass) {
        Class<?> type = JvmClassMappingKt.getJavaClass(modelClass);
        // This key uses getName, so a nested class gets a $ where the key in ViewModelProvider
        // uses the canonical name, with a dot.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + type.getName();
        synchronized (store) {
            ViewModel model = store.get(key);
            if (!type.isInstance(model)) {
                model = factory.create(type, extras);
                store.put(key, model);
            }
            return model;
        }
    }
}
