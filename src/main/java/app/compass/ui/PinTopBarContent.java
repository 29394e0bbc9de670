/*
 * Composes the action row of the PIN top bar; PinScreenBody wraps it in a remembered lambda for
 * the bar's action slot. The row holds up to four icon buttons: an optional lock button with a
 * PinResetAction, then three buttons whose PinMenuAction passes a ResetStateHandler to onBack for
 * loadingState, onSubmit and clearState, with kinds 0, 1 and 2. Each click action is remembered in
 * its own replace group.
 */
package app.compass.ui;

import app.emergency.TrackerViewModel;
import app.ui.screen.LockIconContent;

import functions.ComposableFunction3;
import functions.OneArgFunction;
import functions.ZeroArgFunction;

import lambdas.LambdaFactory;

import material.Buttons;

import runtime.ComposeSession;
import runtime.EmptyMarker;
import runtime.MutableValue;
import runtime.Sentinels;

import kotlin.Unit;

/**
 * Action buttons of the PIN screen's top bar. The lock button is shown only
 * while the title text is not empty.
 */
public final class PinTopBarContent implements ComposableFunction3 {
        public final MutableValue pinState;
    public final TrackerViewModel viewModel;
    public final OneArgFunction onBack;
    public final MutableValue titleState;
    public final MutableValue errorState;
    public final MutableValue visibleState;
    public final MutableValue loadingState;
    public final MutableValue onSubmit;
    public final MutableValue clearState;
    public PinTopBarContent(MutableValue pinState, TrackerViewModel viewModel, OneArgFunction onBack, MutableValue title, MutableValue error, MutableValue visible, MutableValue loading, MutableValue onSubmit, MutableValue clear) {this.pinState = pinState;this.viewModel = viewModel;
        this.onBack = onBack;
        this.titleState = title;
        this.errorState = error;
        this.visibleState = visible;
        this.loadingState = loading;
        this.onSubmit = onSubmit;
        this.clearState = clear;}

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeSession composer7 = (ComposeSession) obj2;
        // The composer arrives as the second argument and the changed flags as the third; the
        // first argument is not read.
        int changedFlags = ((Number) obj3).intValue();

        // Skipping needs the 0x11 bits of the flags to equal exactly 16 and the composer to be
        // skipping.
        if ((changedFlags & 0x11) == 16 && composer7.isSkipping()) {
            composer7.skipToGroupEnd();
        } else {
            // This outer group wraps the optional lock button and is opened and closed on every
            // run, whether or not the button appears.
            composer7.startReplaceGroup(543885852);
            // titleState must hold a non-null String; a length of 0 leaves the lock button out.
            int maxLength = ((String) this.titleState.getValue()).length();
            EmptyMarker empty = Sentinels.EMPTY;
            if (maxLength > 0) {
                composer7.startReplaceGroup(543887773);
                MutableValue it = this.pinState;
                boolean changed = composer7.changed(it);
                TrackerViewModel viewModel5 = this.viewModel;
                // The non-short-circuit | makes both changed checks run on every pass.
                changed = changed | composer7.changedInstance(viewModel5);
                Object it2 = composer7.rememberedValue();
                if (changed || it2 == empty) {
                    it2 = new PinResetAction(viewModel5, it, this.errorState, this.visibleState);
                    composer7.updateRememberedValue(it2);
                }
                ZeroArgFunction resetAction = (ZeroArgFunction) it2;
                composer7.endGroup(false);
                // The icon content is LockIconContent over pinState, wrapped by rememberLambda
                // under a fixed key.
                Buttons.iconButton(resetAction, null, false, null, null, LambdaFactory.rememberLambda(-642321839, new LockIconContent(it, 2), composer7), composer7, 196608, 30);
            }
            composer7.endGroup(false);
            composer7.startReplaceGroup(543910085);
            OneArgFunction it3 = this.onBack;
            boolean it4 = composer7.changed(it3);
            Object it5 = composer7.rememberedValue();
            // All three menu actions are keyed only on onBack, so a new loadingState, onSubmit or
            // clearState holder with the same callback keeps the action built earlier.
            if (it4 || it5 == empty) {
                // Kind 0 gives the handler mode 8 in PinMenuAction; kinds 1 and 2 below give 10
                // and 9.
                it5 = new PinMenuAction(it3, this.loadingState, 0);
                composer7.updateRememberedValue(it5);
            }
            ZeroArgFunction action = (ZeroArgFunction) it5;
            composer7.endGroup(false);
            Buttons.iconButton(action, null, false, null, null, PinLambdas.topBarTitleLambda, composer7, 196608, 30);
            composer7.startReplaceGroup(543920420);
            boolean view = composer7.changed(it3);
            Object it7 = composer7.rememberedValue();
            if (view || it7 == empty) {
                it7 = new PinMenuAction(it3, this.onSubmit, 1);
                composer7.updateRememberedValue(it7);
            }
            ZeroArgFunction action2 = (ZeroArgFunction) it7;
            composer7.endGroup(false);
            Buttons.iconButton(action2, null, false, null, null, PinLambdas.backIconLambda, composer7, 196608, 30);
            composer7.startReplaceGroup(543927200);
            boolean acceleration = composer7.changed(it3);
            Object it9 = composer7.rememberedValue();
            if (acceleration || it9 == empty) {
                it9 = new PinMenuAction(it3, this.clearState, 2);
                composer7.updateRememberedValue(it9);
            }
            ZeroArgFunction action3 = (ZeroArgFunction) it9;
            composer7.endGroup(false);
            Buttons.iconButton(action3, null, false, null, null, PinLambdas.menuIconLambda, composer7, 196608, 30);
        }
        return Unit.INSTANCE;
    }
}
