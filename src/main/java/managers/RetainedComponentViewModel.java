/*
 * A plain holder pairing the Application-wide ComponentFactory with a StateHandleHolder.
 * ActivityComponentImpl is built from it, and ViewModelFactory reaches trackerViewModel through
 * singletonComponent.
 */
package managers;

import androidx.lifecycle.ViewModel;

import di.ComponentFactory;

import emergency.StateHandleHolder;

/**
 * The component an activity keeps across recreations, held in its ViewModelStore.
 */
public final class RetainedComponentViewModel extends ViewModel {
    public final ComponentFactory singletonComponent;
    public final StateHandleHolder stateHandleHolder;

    public RetainedComponentViewModel(ComponentFactory singletonComponent, StateHandleHolder stateHandleHolder) {
        this.singletonComponent = singletonComponent;
        this.stateHandleHolder = stateHandleHolder;
    }
}
