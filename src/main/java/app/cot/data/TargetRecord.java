/*
 * Immutable holder pairing a TargetOwner with an integer priority and a ContextKey listener, all
 * set once in the constructor.
 */
package app.cot.data;

import compat.ContextKey;

public final class TargetRecord {
    public final TargetOwner owner;
    public final int priority;
    public final ContextKey listener;

    public TargetRecord(TargetOwner owner, int priority, ContextKey listener) {
        this.owner = owner;
        this.priority = priority;
        this.listener = listener;
    }
}
