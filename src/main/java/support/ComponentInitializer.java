/*
 * Builds a new ComponentFactory from the stored application object on each create call, and
 * LazyHolder's locking makes that happen once. The object must be a Context or the cast fails.
 */
package support;

import android.content.Context;

import di.ComponentFactory;

/**
 * Makes the Application's component for LazyHolder. kind 17 is the one the Application passes.
 */
public final class ComponentInitializer {
    public final int kind;
    public final Object application;

    public ComponentInitializer(int kind, Object application) {
        this.kind = kind;
        this.application = application;
    }

    public Object create() {
        return new ComponentFactory((Context) application);
    }
}
