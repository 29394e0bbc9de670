/*
 * Gives the Application's component on demand and leaves the build to ComponentInitializer.
 */
package managers;

import support.ComponentInitializer;

/**
 * Holds the Application's component, made by the initializer on the first call and the same object
 * after that.
 */
public final class LazyHolder implements components.ComponentProvider {
    public final ComponentInitializer initializer;
    private volatile Object component;

    public LazyHolder(ComponentInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getComponent() {
        // Checked again under the lock, so two threads that race past the first check still make
        // only one component; volatile lets later readers see it without taking the lock.
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = initializer.create();
                }
            }
        }
        return component;
    }
}
