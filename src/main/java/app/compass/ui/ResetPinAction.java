/*
 * Closes the PIN dialog and sets the pending holder to null. Kind 1 writes false straight into the
 * visible holder, and every other kind calls LocationComposables.setVisible with false.
 * PinScreenLambda creates it with kind 2, which takes the default branch.
 */
package app.compass.ui;

import app.location.ui.LocationComposables;

import functions.ZeroArgFunction;

import runtime.MutableValue;

import kotlin.Unit;

/** Hides the dialog and clears the pending PIN state. */
public final class ResetPinAction implements ZeroArgFunction {
        public final MutableValue visibleState;
    public final MutableValue pinState;
    public final int kind;
    public ResetPinAction(MutableValue visibleState, MutableValue pinState, int kind) {this.kind = kind;this.visibleState = visibleState;
        this.pinState = pinState;}

    @Override
    public final Object invoke() {switch(kind)
        {
             // The default branch and case 0 have identical bodies.
             default: {LocationComposables.setVisible(this.visibleState, false); this.pinState.setValue(null); return Unit.INSTANCE;
}
            case 0:{LocationComposables.setVisible(this.visibleState, false); this.pinState.setValue(null); return Unit.INSTANCE;
}
            case 1:{this.visibleState.setValue(Boolean.FALSE); this.pinState.setValue(null); return Unit.INSTANCE;
}
        }
}}
