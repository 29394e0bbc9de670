package managers;

import androidx.lifecycle.U_2;

import di.ComponentFactory;

import emergency.StateHandleHolder;

/**
 * The component an activity keeps across recreations, held in its ViewModelStore.
 */
public final class RetainedComponentViewModel extends U_2 {
    public final ComponentFactory singletonComponent;
    public final StateHandleHolder stateHandleHolder;

    public RetainedComponentViewModel(ComponentFactory singletonComponent, StateHandleHolder stateHandleHolder) {
        this.singletonComponent = singletonComponent;
        this.stateHandleHolder = stateHandleHolder;
    }
}
