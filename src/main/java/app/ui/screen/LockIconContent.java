/*
 * Draws a single icon, chosen by the lock state, each time this content composes.
 */
package app.ui.screen;

import app.compass.ui.ContentKind;

import functions.ComposableFunction2;

import runtime.ComposeSession;
import runtime.MutableValue;

import kotlin.Unit;

/** The lock button's icon: closed while the lock state holds true, open otherwise. */
public final class LockIconContent implements ComposableFunction2 {
    public final MutableValue lockedState;
    public final int kind;

    public LockIconContent(MutableValue lockedState, int kind) {
        this.lockedState = lockedState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The state must hold a Boolean: a null value throws NullPointerException on unboxing, and
        // any other type throws ClassCastException.
        if ((Boolean) this.lockedState.getValue()) {
            ContentKind.icon("Filled.Lock", "Locked", (ComposeSession) composer);
        } else {
            ContentKind.icon("Filled.LockOpen", "Unlocked", (ComposeSession) composer);
        }
        return Unit.INSTANCE;
    }
}
