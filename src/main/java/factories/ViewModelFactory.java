package factories;

import androidx.lifecycle.U_2;
import androidx.lifecycle.W_2;

import di.ActivityComponentImpl;

import extras.CreationExtras;

import keys.ViewModelKeys;

/**
 * MainActivity's view model factory: a class named in the keys is made by the activity's component,
 * any other by the default factory.
 */
public final class ViewModelFactory implements W_2 {
    public final ViewModelKeys keys;
    public final W_2 defaultFactory;
    public final ActivityComponentImpl component;

    public ViewModelFactory(ViewModelKeys keys, W_2 defaultFactory, ActivityComponentImpl component) {
        this.keys = keys;
        this.defaultFactory = defaultFactory;
        this.component = component;
    }

    @Override
    public U_2 create(Class<?> modelClass, CreationExtras extras) {
        if (!keys.contains(modelClass)) return defaultFactory.create(modelClass, extras);
        return component.singletonComponent.trackerViewModel();
    }
}
