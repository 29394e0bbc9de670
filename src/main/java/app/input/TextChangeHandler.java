/*
 * A one-argument text change callback. It stores each new value in textState and resets an error
 * flag, so an earlier error does not outlast the next edit.
 */
package app.input;

import functions.OneArgFunction;

import runtime.MutableValue;
import runtime.ValueHolder;

import kotlin.Unit;

/** A text field's change handler: kind 3 takes the new PIN entry and clears the error flag. */
public final class TextChangeHandler implements OneArgFunction {
    public final MutableValue textState;
    public final int kind;
    public final ValueHolder errorState;

    public TextChangeHandler(MutableValue textState, int kind, ValueHolder errorState) {
        this.textState = textState;
        this.kind = kind;
        this.errorState = errorState;
    }

    /**
     * Returns Unit so the handler fits the function interface the text field calls.
     */
    @Override
    public final Object invoke(Object value) {
        this.textState.setValue(value);
        ((MutableValue) this.errorState).setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
