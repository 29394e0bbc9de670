/*
 * Supplies the text drawn inside three enrollment buttons: one shared instance per label, with the
 * index fixed at construction choosing Close, Start Enrollment or Cancel when the button calls
 * invoke with its scope, composer and change flags.
 */
package app.scanner;

import layout.ButtonScope;

import material.ButtonKt;

import runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import functions.ButtonContentFunction;

public final class EnrollmentButtonContent implements ButtonContentFunction {
    public static final EnrollmentButtonContent closeButtonLambda = new EnrollmentButtonContent(0);
    public static final EnrollmentButtonContent startEnrollmentLambda = new EnrollmentButtonContent(1);
    public static final EnrollmentButtonContent cancelButtonLambda = new EnrollmentButtonContent(2);
    /**
     * 0 draws Close, 1 draws Start Enrollment, and any other value falls through to Cancel.
     */
    public final int index;

    public EnrollmentButtonContent(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                ButtonScope buttonScope = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // A null button scope throws here, before the composer is touched.
                Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                // Compose skip check: with flags 16, 16 & 17 is 16, so if the composer allows
                // skipping the group is ended without drawing; with 17 the result is 17 and the
                // label is drawn again.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ButtonKt.Text("Close", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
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
                    // Same skip rule as the Close branch; only the label differs.
                    ButtonKt.Text("Start Enrollment", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                return unit;
            default:
                ButtonScope buttonScope3 = (ButtonScope) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope3, "$this$Button");
                if ((changed3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Reached for index 2 and for any index other than 0 or 1.
                    ButtonKt.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                }
                return unit;
        }
    }
}
