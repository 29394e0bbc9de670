/*
 * Re-runs LocationMenus.PinEntryActionsMenu with the view model, enabled flag, enrollment
 * parameters, callbacks and flags captured at construction, so the composer can restart that call
 * on its own.
 */
package app.compass.ui;

import app.emergency.TrackerViewModel;
import app.location.ui.LocationMenus;
import app.settings.EnrollmentParameters;
import app.settings.SettingsCallbacks;

import functions.ComposableFunction2;

import runtime.ComposeSession;
import runtime.ComposeUtils;

import kotlin.Unit;

/** Restart lambda that re-invokes the PIN entry actions menu with the captured arguments. */
public final class PinNavigationContent implements ComposableFunction2 {
        public final TrackerViewModel viewModel;
    public final boolean enabled;
    public final EnrollmentParameters state;
    public final SettingsCallbacks callbacks;
    public final int flags;
    public PinNavigationContent(TrackerViewModel viewModel, boolean enabled, EnrollmentParameters state, SettingsCallbacks callbacks, int flags) {this.viewModel = viewModel;this.enabled = enabled;this.state = state;this.callbacks = callbacks; this.flags = flags;}

    @Override
    public final Object invoke(Object composer, Object flags) {ComposeSession comp = (ComposeSession) composer;
        // Only the captured flags matter here: the flags argument to invoke is unused, and the
        // captured value gets its low bit set before updateChangedFlags converts it.
        int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
        LocationMenus.PinEntryActionsMenu(this.viewModel, this.enabled, this.state, this.callbacks, comp, changed);
        return Unit.INSTANCE;
    }
}
