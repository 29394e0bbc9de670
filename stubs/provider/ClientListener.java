// Stand-in for AndroidX lifecycle's ViewModelProvider: the store's view model of a class, made by the factory the first time.
package provider;

import androidx.lifecycle.U_2;
import androidx.lifecycle.W_2;

import extras.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import store.ViewModelStore;

public final class ClientListener {
    public final ViewModelStore store;
    public final W_2 factory;
    public final CreationExtras extras;

    public ClientListener(ViewModelStore store, W_2 factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public U_2 get(KClass<?> modelClass) {
        Class<?> type = JvmClassMappingKt.getJavaClass(modelClass);
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + type.getName();
        synchronized (store) {
            U_2 model = store.get(key);
            if (!type.isInstance(model)) {
                model = factory.create(type, extras);
                store.put(key, model);
            }
            return model;
        }
    }
}
