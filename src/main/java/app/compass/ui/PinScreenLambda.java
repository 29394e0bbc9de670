/*
 * Dialog slot content, switched on kind. Kind 0 draws a text button whose remembered
 * ResetPinAction hides the dialog and clears the pending state. Kind 1 emits a column with an
 * outlined text field for the PIN and, while the error flag is true, an "Incorrect PIN" line under
 * it. Kind 2, built by the Task constructor, draws a button whose remembered
 * CheckAvailabilityAction is rebuilt when the task changes. All three skip when the low flag bits
 * are 2 and the composer is skipping.
 */
package app.compass.ui;

import app.input.TextChangeHandler;
import app.scanner.CheckAvailabilityAction;
import app.theme.AppColors;

import kotlin.jvm.internal.Intrinsics;

import functions.ComposableFunction2;
import functions.OneArgFunction;
import functions.ZeroArgFunction;

import helpers.KeyHashes;

import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.Spacing;
import layout.Spacings;

import material.Buttons;
import material.TextFields;
import material.Texts;

import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;

import runtime.ComposeSession;
import runtime.ComposeUtils;
import runtime.ComposerLocalMap;
import runtime.EmptyMarker;
import runtime.MutableValue;
import runtime.Sentinels;
import runtime.ValueHolder;

import tasks.Task;

import text.KeyboardConfig;

import ui.Alignments;
import ui.ElementModifier;
import ui.EmptyModifier;
import ui.Modifiers;

import kotlin.Unit;

import units.TextUnits;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Dialog content selected by kind: 0 is the dismiss button, 1 the PIN entry column
 * with its error text, 2 a button that runs a task.
 */
public final class PinScreenLambda implements ComposableFunction2 {
        public final MutableValue state;
    /**
     * Holds a MutableValue for kinds 0 and 1 and a Task for kind 2, and is cast to match in
     * invoke.
     */
    public final Object value;
    public final int kind;
    /**
     * Kinds 0 and 1 come from this constructor. A kind other than 0 or 1 would reach the default
     * branch, which casts value to Task.
     */
    public PinScreenLambda(MutableValue state, MutableValue value, int kind) {this.kind = kind;this.state = state;
        this.value = value;}
    /**
     * For kind 2 the fields change roles: value is the task and state is the loading holder.
     */
    public PinScreenLambda(Task onLoad, MutableValue loading) {this.kind = 2;
        this.value = onLoad;
        this.state = loading;}

    @Override
    public final Object invoke(Object composer, Object flags) {Unit type = Unit.INSTANCE;
        MutableValue volUpEnabled = this.state;
        EmptyMarker empty = Sentinels.EMPTY;
        Object rawParams = this.value;
        switch(this.kind)
        {
             case 0: {ComposeSession composer1 = (ComposeSession) composer;
                if ((3 & ((Number) flags).intValue()) == 2 && composer1.isSkipping()) {
                    composer1.skipToGroupEnd();
                } else {
                    // The action is remembered with no key, so it keeps the two holders from the
                    // first composition. It is built with kind 2, which sends ResetPinAction to
                    // its default branch: hide through setVisible, then set the value holder to
                    // null.
                    composer1.startReplaceGroup(1001360450);
                    Object it = composer1.rememberedValue();
                    if (it == empty) {
                        it = new ResetPinAction(volUpEnabled, (MutableValue) rawParams, 2);
                        composer1.updateRememberedValue(it);
                    }
                    ZeroArgFunction action = (ZeroArgFunction) it;
                    composer1.endGroup(false);
                    Buttons.textButton(action, null, false, null, null, null, null, null, null, PinLambdas.incorrectLambda, composer1, 805306374, 510);
                }
                return type;
}
            // Reached for kind 2 and for any kind other than 0 and 1.
            default:{ComposeSession composer1 = (ComposeSession) composer;
                if ((3 & ((Number) flags).intValue()) == 2 && composer1.isSkipping()) {
                    composer1.skipToGroupEnd();
                } else {
                    composer1.startReplaceGroup(1001289133);
                    Task onNavigateUp = (Task) rawParams;
                    // Keyed on the task: a different Task instance rebuilds the
                    // CheckAvailabilityAction, but a new loading holder alone does not.
                    boolean changed = composer1.changed(onNavigateUp);
                    Object it = composer1.rememberedValue();
                    if (changed || it == empty) {
                        it = new CheckAvailabilityAction(onNavigateUp, volUpEnabled, 1);
                        composer1.updateRememberedValue(it);
                    }
                    ZeroArgFunction action = (ZeroArgFunction) it;
                    composer1.endGroup(false);
                    Buttons.textButton(action, null, false, null, null, null, null, null, null, PinLambdas.errorTextLambda, composer1, 805306368, 510);
                }
                return type;
}
            case 1:{ComposeSession composer1 = (ComposeSession) composer;
                if ((((Number) flags).intValue() & 3) == 2 && composer1.isSkipping()) {
                    composer1.skipToGroupEnd();
                } else {
                    EmptyModifier modifier5 = EmptyModifier.INSTANCE;
                    Spacing rowAlignment = Spacings.DEFAULT;
                    // The measure policy, local map and materialized modifier are computed before
                    // the node starts, so they can be written into it right after.
                    ColumnPolicy rowMeasurePolicy = ColumnPolicies.column(Alignments.START, composer1, 0);
                    int compositeKeyHash = composer1.compoundKeyHash;
                    ComposerLocalMap currentCompositionLocalMap = composer1.currentLocals();
                    ElementModifier modifier6 = Modifiers.materialize(modifier5, composer1);
                    NodeFactory factory = NodeSetters.CONSTRUCTOR;
                    // Emit the column node, creating it only while inserting
                    composer1.startReusableNode();
                    if (composer1.inserting) {
                        composer1.createNode(factory);
                    } else {
                        composer1.useNode();
                    }
                    ComposeUtils.setNodeProperty(rowMeasurePolicy, NodeSetters.SET_MEASURE_POLICY, composer1);
                    ComposeUtils.setNodeProperty(currentCompositionLocalMap, NodeSetters.SET_LOCALS, composer1);
                    NodeSetter keyHashSetter = NodeSetters.SET_KEY_HASH;
                    // The key hash is written on insertion, or when the value remembered at this
                    // slot differs from the current hash, so an unchanged hash causes no write.
                    if (composer1.inserting || !Intrinsics.areEqual(composer1.rememberedValue(), compositeKeyHash)) {
                        KeyHashes.applyHash(compositeKeyHash, composer1, compositeKeyHash, keyHashSetter);
                    }
                    ComposeUtils.setNodeProperty(modifier6, NodeSetters.SET_MODIFIER, composer1);
                    // state holds the PIN text and value holds the error flag. The error holder
                    // must contain a non-null Boolean, because it is unboxed.
                    String value = (String) volUpEnabled.getValue();
                    ValueHolder errorState = (MutableValue) rawParams;
                    boolean isError = (Boolean) errorState.getValue();
                    KeyboardConfig keyboardOptions = new KeyboardConfig(8, 123);
                    ElementModifier fillWidth = SizeKt.fillMaxWidth(modifier5, 1.0F);
                    composer1.startReplaceGroup(544412772);
                    Object it = composer1.rememberedValue();
                    // Remembered once without a key, the handler built with 3 stays bound to the
                    // PIN holder and error holder captured on the first composition.
                    if (it == empty) {
                        it = new TextChangeHandler(volUpEnabled, 3, errorState);
                        composer1.updateRememberedValue(it);
                    }
                    OneArgFunction onValueChange = (OneArgFunction) it;
                    composer1.endGroup(false);
                    TextFields.outlinedTextField(value, onValueChange, fillWidth, false, false, null, PinLambdas.dividerLambda, null, null, null, null, null, null,
                            isError, null, keyboardOptions, null, true, 0, 0, null, null, null, composer1, 1573296, 12779520, 0,
                            8216504);
                    // This replace group is opened and closed whether or not the error text is
                    // drawn, so the calls after it keep the same position.
                    composer1.startReplaceGroup(544431314);
                    if ((Boolean) errorState.getValue()) {
                        Texts.text("Incorrect PIN", null, AppColors.errorColor, TextUnits.sp(12), null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer1, 3462, 0, 131058);
                    }
                    composer1.endGroup(false);
                    // Closes the node group opened for the column; the earlier endGroup(false)
                    // calls closed replace groups.
                    composer1.endGroup(true);
                }
                return type;
}
        }
}}
