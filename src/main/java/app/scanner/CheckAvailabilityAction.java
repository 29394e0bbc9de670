/*
 * Runs one of two scanning-availability actions, picked by index, against the object captured at
 * construction, and reports the outcome through a shared Boolean state.
 */
package app.scanner;

import app.location.ui.AvailabilityUtils;

import availability.Cancellable;
import availability.Task;

import runtime.MutableState;

import kotlin.Unit;

import functions.ZeroArgFunction;

public final class CheckAvailabilityAction implements ZeroArgFunction {
    /**
     * 0 selects the availability check and needs a Cancellable; any other value selects the cancel
     * path and needs a Task, or the cast throws ClassCastException.
     */
    public final int index;
    public final Object $this_apply;
    public final MutableState<Boolean> $qrScanningAvailable$delegate;

    public CheckAvailabilityAction(Object obj, MutableState mutableState, int i) {
        this.index = i;
        this.$this_apply = obj;
        this.$qrScanningAvailable$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // Only an available result turns the flag on; otherwise resolution is started and
                // the flag is left as it was.
                Cancellable cancellable = (Cancellable) this.$this_apply;
                if (AvailabilityUtils.isAvailable(cancellable.getResult())) {
                    this.$qrScanningAvailable$delegate.setValue(Boolean.TRUE);
                } else {
                    cancellable.startResolution();
                }
                break;
            default:
                // The flag is cleared before the task is cancelled.
                this.$qrScanningAvailable$delegate.setValue(Boolean.FALSE);
                ((Task) this.$this_apply).cancel();
                break;
        }
        return unit;
    }
}
