/*
 * Pairs the retained component with the singletons it carries.
 */
package di;

import factories.ActivityEntryPoint;

import managers.RetainedComponentViewModel;

/**
 * An activity's component: the Application's singletons and the component retained across the
 * activity's recreations.
 */
public final class ActivityComponentImpl implements ActivityEntryPoint {
    public final ComponentFactory singletonComponent;
    public final RetainedComponentViewModel retainedComponent;

    public ActivityComponentImpl(RetainedComponentViewModel retainedComponent) {
        // Taken from the retained component, so every activity instance shares the same
        // Application singletons.
        this.singletonComponent = retainedComponent.singletonComponent;
        this.retainedComponent = retainedComponent;
    }
}
