/*
 * Collects the six form text states into a new EnrollmentParameters and hands it to the view
 * model's applyParams each time it is invoked.
 */
package app.scanner;

import app.emergency.TrackerViewModel;

import app.settings.EnrollmentParameters;

import runtime.MutableState;

import kotlin.Unit;

import functions.ZeroArgFunction;

public final class SaveConfigAction implements ZeroArgFunction {
    public final TrackerViewModel $store;
    public final MutableState<String> $hostName$delegate;
    public final MutableState<String> $username$delegate;
    public final MutableState<String> $password$delegate;
    public final MutableState<String> $streamingPort$delegate;
    public final MutableState<String> $certPort$delegate;
    public final MutableState<String> $secureApiPort$delegate;

    public SaveConfigAction(TrackerViewModel trackerViewModel, MutableState<String> mutableState, MutableState<String> mutableState2, MutableState<String> mutableState3, MutableState<String> mutableState4, MutableState<String> mutableState5, MutableState<String> mutableState6) {
        this.$store = trackerViewModel;
        this.$hostName$delegate = mutableState;
        this.$username$delegate = mutableState2;
        this.$password$delegate = mutableState3;
        this.$streamingPort$delegate = mutableState4;
        this.$certPort$delegate = mutableState5;
        this.$secureApiPort$delegate = mutableState6;
    }

    @Override
    public final Object invoke() {
        // Values are read at call time, not at construction, so edits made after this action was
        // created are included.
        MutableState<String> mutableState = this.$hostName$delegate;
        MutableState<String> mutableState2 = this.$username$delegate;
        MutableState<String> mutableState3 = this.$password$delegate;
        MutableState<String> mutableState4 = this.$streamingPort$delegate;
        MutableState<String> mutableState5 = this.$certPort$delegate;
        // Argument order: host name second, username third, password fifth, then streaming, cert
        // and secure API ports; the texts go in as read, empty strings included, and the remaining
        // positions get null, false or the fixed constant.
        this.$store.applyParams(new EnrollmentParameters(null, mutableState.getValue(), mutableState2.getValue(), null, mutableState3.getValue(), mutableState4.getValue(), mutableState5.getValue(), this.$secureApiPort$delegate.getValue(), null, null, null, false, null, 16137));
        return Unit.INSTANCE;
    }
}
