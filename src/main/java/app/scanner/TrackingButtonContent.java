/*
 * Supplies the text for four tracking-screen buttons whose label depends on one captured state;
 * the index chosen at construction picks both the label rule and the type the state must hold.
 */
package app.scanner;

import units.TextUnits;

import layout.ButtonScope;

import material.ButtonKt;

import runtime.Composer;
import runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import functions.ButtonContentFunction;

public final class TrackingButtonContent implements ButtonContentFunction {
    public final int index;
    /**
     * Holds a Boolean for indices 0 and 1 and a String for 2 and above; another type makes the
     * cast in invoke throw ClassCastException.
     */
    public final MutableState $trackingState$delegate;

    public TrackingButtonContent(MutableState mutableState, int i) {
        this.index = i;
        this.$trackingState$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                ButtonScope buttonScope = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // Index 0 is used inside a TextButton, index 2 inside an OutlinedButton and the
                // rest inside a Button, as the receiver names in the null checks show.
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                // Skip rule: flags 16 give 16 & 17 = 16, so a skipping composer ends the group
                // without reading the state; flags 17 always redraw.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // true shows Hide, false shows Show.
                    ButtonKt.Text(((Boolean) this.$trackingState$delegate.getValue()).booleanValue() ? "Hide" : "Show", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 1:
                ButtonScope buttonScope2 = (ButtonScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$Button");
                if ((changed2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // true shows Stop Tracking, false shows Start Tracking.
                    ButtonKt.Text(((Boolean) this.$trackingState$delegate.getValue()).booleanValue() ? "Stop Tracking" : "Start Tracking", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return unit;
            case 2:
                ButtonScope buttonScope3 = (ButtonScope) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope3, "$this$OutlinedButton");
                if ((changed3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Shows the state's text unchanged at a 12 sp font size.
                    ButtonKt.Text((String) this.$trackingState$delegate.getValue(), null, 0L, TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3072, 0, 131062);
                }
                return unit;
            default:
                // Reached for index 3 and any other value not 0, 1 or 2.
                ButtonScope buttonScope4 = (ButtonScope) obj;
                Composer composer4 = (Composer) obj2;
                int changed4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope4, "$this$Button");
                if ((changed4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // An empty string gives Set PIN and any other gives Update PIN; a null value
                    // throws NullPointerException at length().
                    ButtonKt.Text(((String) this.$trackingState$delegate.getValue()).length() == 0 ? "Set PIN" : "Update PIN", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return unit;
        }
    }
}
