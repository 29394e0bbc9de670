/*
 * Callers cast the returned object to the entry point interface they need.
 */
package components;

/**
 * What holds a component: the Application (its singletons) and MainActivity (its activity
 * component).
 */
public interface ComponentProvider {
    Object getComponent();
}
