/*
 * Builds a fresh ResetStateHandler over the captured state on every call and hands it to the
 * callback. The kind picks the handler's mode: 0 gives 8, 1 gives 10, 2 gives 9, and any other
 * value gives 11.
 */
package app.compass.ui;

import app.ui.screen.ResetStateHandler;

import functions.OneArgFunction;
import functions.ZeroArgFunction;

import runtime.MutableValue;

import kotlin.Unit;

/** Passes a state handler for the given state to the callback; the kind selects the handler mode. */
public final class PinMenuAction implements ZeroArgFunction {
        public final int kind;
    public final OneArgFunction callbacks;
    public final MutableValue state;
    public PinMenuAction(OneArgFunction callbacks, MutableValue state, int kind) {this.kind = kind;this.callbacks = callbacks;
        this.state = state;}

    @Override
    public final Object invoke() {switch(kind)
        {
             // The default branch also covers negative kinds and values above 2. PinTopBarContent
             // creates kinds 0, 1 and 2, each with a different state holder.
             default: {ResetStateHandler stateHandler = new ResetStateHandler(this.state, 11); this.callbacks.invoke(stateHandler); return Unit.INSTANCE;
}
            case 0:{ResetStateHandler stateHandler = new ResetStateHandler(this.state, 8); this.callbacks.invoke(stateHandler); return Unit.INSTANCE;
}
            case 2:{ResetStateHandler stateHandler = new ResetStateHandler(this.state, 9); this.callbacks.invoke(stateHandler); return Unit.INSTANCE;
}
            case 1:{ResetStateHandler stateHandler = new ResetStateHandler(this.state, 10); this.callbacks.invoke(stateHandler); return Unit.INSTANCE;
}
        }
}}
