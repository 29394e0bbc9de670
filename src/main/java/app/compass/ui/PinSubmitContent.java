/*
 * Composes the confirm button of the PIN dialog, with the shared emptyLambda as its content. The
 * click handler is a PinSubmitAction remembered in a replace group, rebuilt only when the view
 * model instance changes or nothing is stored yet. The four state holders are captured but are not
 * keys, so passing new holders with the same view model keeps the old ones.
 */
package app.compass.ui;

import app.emergency.TrackerViewModel;

import functions.ComposableFunction2;
import functions.ZeroArgFunction;

import material.Buttons;

import runtime.ComposeSession;
import runtime.MutableValue;
import runtime.Sentinels;

import kotlin.Unit;

/** Confirm button of the PIN dialog; its click action is remembered per view model. */
public final class PinSubmitContent implements ComposableFunction2 {
        public final TrackerViewModel viewModel;
    public final MutableValue pinState;
    public final MutableValue incorrectFlag;
    public final MutableValue onSuccess;
    public final MutableValue errorFlag;
    public PinSubmitContent(TrackerViewModel viewModel, MutableValue pinState, MutableValue incorrectFlag, MutableValue onSuccess, MutableValue errorFlag) {this.viewModel = viewModel;this.pinState = pinState;
        this.incorrectFlag = incorrectFlag;
        this.onSuccess = onSuccess;
        this.errorFlag = errorFlag;}

    @Override
    public final Object invoke(Object composer, Object flags) {
        ComposeSession composer1 = (ComposeSession) composer;
        int int1_flag = ((Number) flags).intValue();
        // Skips only when the low two bits of flags are 2 and the composer is skipping.
        if ((int1_flag & 3) == 2 && composer1.isSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            composer1.startReplaceGroup(1001345329);
            TrackerViewModel it = this.viewModel;
            boolean changed = composer1.changedInstance(it);
            Object it4 = composer1.rememberedValue();
            if (changed || it4 == Sentinels.EMPTY) {
                MutableValue incorrectFlag = this.incorrectFlag;
                MutableValue pinState = this.pinState;
                MutableValue onSuccess = this.onSuccess;
                MutableValue errorFlag = this.errorFlag;
                // The holders are passed in PinSubmitAction's parameter order, viewModel,
                // pinState, incorrectFlag, onSuccess, errorFlag, which differs from the order of
                // the local reads above.
                it4 = new PinSubmitAction(it, pinState, incorrectFlag, onSuccess, errorFlag);
                composer1.updateRememberedValue(it4);
            }
            ZeroArgFunction action = (ZeroArgFunction) it4;
            composer1.endGroup(false);
            Buttons.textButton(action, null, false, null, null, null, null, null, null, PinLambdas.emptyLambda, composer1, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
