/*
 * Restart callback for the screen content composable: when invoked with a composer it calls
 * ScreenContent.Content again with the captured view model, dismiss action, config and saved
 * flags.
 */
package app.scanner;

import app.emergency.TrackerViewModel;

import app.location.ui.ScreenContent;

import app.settings.EnrollmentParameters;

import kotlin.Unit;

import functions.ComposableFunction2;
import functions.ZeroArgFunction;

import runtime.Composer;
import runtime.ComposerKt;

public final class ScreenContentLambda implements ComposableFunction2 {
    /**
     * Both tag values lead to the same call, so the tag does not change what is drawn.
     */
    public final int $tag;
    public final TrackerViewModel $store;
    public final ZeroArgFunction $onDismiss;
    public final EnrollmentParameters $config;
    public final int $$changed;
    public final int $$default;

    public ScreenContentLambda(TrackerViewModel trackerViewModel, ZeroArgFunction zeroArgFunction, EnrollmentParameters enrollmentParameters, int i, int i2, int i3) {
        this.$tag = i3;
        this.$store = trackerViewModel;
        this.$onDismiss = zeroArgFunction;
        this.$config = enrollmentParameters;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.$tag) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The lowest bit of the saved changed flags is set before updateChangedFlags, and
                // the default mask is passed unchanged.
                ScreenContent.Content(this.$store, this.$onDismiss, this.$config, composer, ComposerKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ScreenContent.Content(this.$store, this.$onDismiss, this.$config, composer2, ComposerKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return unit;
        }
    }
}
