/*
 * Resolves an owner to a typed entry point. It unwraps the owner's component when the owner
 * provides one, and uses the owner itself otherwise.
 */
package app.location.ui;

import components.ComponentProvider;

/**
 * The component behind an owner (the Application, an activity) seen as one of its entry points.
 */
public final class EntryPointLookup {
    private EntryPointLookup() {
    }

    public static <T> T get(Class<T> entryPoint, Object owner) {
        // entryPoint.cast throws ClassCastException when the resolved object is not of that type.
        Object component = owner instanceof ComponentProvider ? ((ComponentProvider) owner).getComponent() : owner;
        return entryPoint.cast(component);
    }
}
