/*
 * Decides, for each requested class, what builds the view model: classes that ViewModelKeys lists
 * come from the activity component's singleton component, and the rest go to the wrapped default
 * factory with the same extras.
 */
package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviderFactory;

import di.ActivityComponentImpl;

import extras.CreationExtras;

import keys.ViewModelKeys;

/**
 * MainActivity's view model factory: a class named in the keys is made by the activity's component,
 * any other by the default factory.
 */
public final class ViewModelFactory implements ViewModelProviderFactory {
    public final ViewModelKeys keys;
    public final ViewModelProviderFactory defaultFactory;
    public final ActivityComponentImpl component;

    public ViewModelFactory(ViewModelKeys keys, ViewModelProviderFactory defaultFactory, ActivityComponentImpl component) {
        this.keys = keys;
        this.defaultFactory = defaultFactory;
        this.component = component;
    }

    @Override
    public ViewModel create(Class<?> modelClass, CreationExtras extras) {
        if (!keys.contains(modelClass)) return defaultFactory.create(modelClass, extras);
        // Every listed class gets the trackerViewModel, whichever listed class was asked for.
        return component.singletonComponent.trackerViewModel();
    }
}
