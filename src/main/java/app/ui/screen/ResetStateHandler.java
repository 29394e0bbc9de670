package app.ui.screen;

import functions.ZeroArgFunction;

import runtime.MutableValue;

import unit.VoidResult;

/**
 * The action a menu entry hands to the PIN guard: modes 8 to 11 open the screen or dialog whose
 * visibility the state holds.
 */
public final class ResetStateHandler implements ZeroArgFunction {
    public final MutableValue state;
    public final int mode;

    public ResetStateHandler(MutableValue state, int mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return VoidResult.INSTANCE;
    }
}
