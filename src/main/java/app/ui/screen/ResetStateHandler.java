/*
 * Sets a shared Boolean state to true when invoked.
 */
package app.ui.screen;

import functions.ZeroArgFunction;

import runtime.MutableValue;

import kotlin.Unit;

/**
 * The action a PIN-guarded menu entry runs once allowed: it opens what the state shows (modes 8
 * to 11, one per entry), setting the state to true.
 */
public final class ResetStateHandler implements ZeroArgFunction {
    public final MutableValue state;
    public final int mode;

    public ResetStateHandler(MutableValue state, int mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Every mode writes the same true; what opens depends on which state the handler was built
        // with.
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
