/*
 * Two managers form a chain: the one-argument constructor makes an inner manager around the same
 * activity and wraps it, and getComponent on the outer one forces the inner one first.
 */
package managers;

import activity.ComponentActivity;

import components.ComponentProvider;

import di.ActivityComponentImpl;

import factories.ViewModelFactoryAdapter;

import kotlin.jvm.internal.Reflection;

import provider.ClientListener;

/**
 * Makes and keeps a component for an activity. The activity's manager (delegate: the retained
 * manager) joins the Application's singletons with the retained component; the retained manager
 * (delegate: the activity as context) takes that component from the activity's ViewModelStore, so
 * it outlives a recreation.
 */
public final class ComponentManager implements ComponentProvider {
    public final ComponentActivity activity;
    public final Object delegate;
    private volatile Object component;

    public ComponentManager(ComponentActivity activity) {
        // The inner manager's delegate is the activity itself, which sends its create() down the
        // ViewModelStore branch.
        this(activity, new ComponentManager(activity, activity));
    }

    public ComponentManager(ComponentActivity activity, Object delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public Object getComponent() {
        // Double-checked locking on a volatile field: create() runs at most once per manager, even
        // when several threads ask at the same time.
        if (component == null) {
            synchronized (this) {
                if (component == null) component = create();
            }
        }
        return component;
    }

    private Object create() {
        if (delegate instanceof ComponentManager) {
            // The cast relies on the inner manager's create() asking the store for a
            // RetainedComponentViewModel.
            return new ActivityComponentImpl((RetainedComponentViewModel) ((ComponentManager) delegate).getComponent());
        }
        return new ClientListener(activity.getViewModelStore(), new ViewModelFactoryAdapter(1, delegate),
                activity.getDefaultViewModelCreationExtras()).get(Reflection.getOrCreateKotlinClass(RetainedComponentViewModel.class));
    }
}
