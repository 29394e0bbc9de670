/*
 * Handles a raw enrollment string: it parses it, copies the parsed values into the form's text
 * states and either clears or sets the error message. When the parsed parameters ask for auto
 * submit, they are also passed straight to the view model's applyParams. All state objects come
 * from the caller and are only written here.
 */
package app.scanner;

import app.emergency.TrackerViewModel;

import app.settings.EnrollmentParameters;

import parsing.EnrollmentParser;

import runtime.MutableState;

import text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import functions.LazyListFunction;

public final class RawConfigHandler implements LazyListFunction {
    public final TrackerViewModel $store;
    public final MutableState<Boolean> $isLoading$delegate;
    public final MutableState<String> $hostName$delegate;
    public final MutableState<String> $username$delegate;
    public final MutableState<String> $password$delegate;
    public final MutableState<String> $streamingPort$delegate;
    public final MutableState<String> $certPort$delegate;
    public final MutableState<String> $secureApiPort$delegate;
    public final MutableState<String> $errorMessage$delegate;

    public RawConfigHandler(TrackerViewModel trackerViewModel, MutableState<Boolean> mutableState, MutableState<String> mutableState2, MutableState<String> mutableState3, MutableState<String> mutableState4, MutableState<String> mutableState5, MutableState<String> mutableState6, MutableState<String> mutableState7, MutableState<String> mutableState8) {
        this.$store = trackerViewModel;
        this.$isLoading$delegate = mutableState;
        this.$hostName$delegate = mutableState2;
        this.$username$delegate = mutableState3;
        this.$password$delegate = mutableState4;
        this.$streamingPort$delegate = mutableState5;
        this.$certPort$delegate = mutableState6;
        this.$secureApiPort$delegate = mutableState7;
        this.$errorMessage$delegate = mutableState8;
    }

    @Override
    public final Object invoke(Object obj) {
        String rawValue = (String) obj;
        // A null string throws here, so no state is changed for it.
        Intrinsics.checkNotNullParameter(rawValue, "rawValue");
        // Loading is switched off first, on both the valid and the invalid path.
        this.$isLoading$delegate.setValue(Boolean.FALSE);
        TrackerViewModel trackerViewModel = this.$store;
        MutableState<String> mutableState = this.$hostName$delegate;
        MutableState<String> mutableState2 = this.$username$delegate;
        MutableState<String> mutableState3 = this.$password$delegate;
        MutableState<String> mutableState4 = this.$streamingPort$delegate;
        MutableState<String> mutableState5 = this.$certPort$delegate;
        MutableState<String> mutableState6 = this.$secureApiPort$delegate;
        MutableState<String> mutableState7 = this.$errorMessage$delegate;
        EnrollmentParameters params = EnrollmentParser.parse(rawValue);
        if (params.isValid) {
            // These four values are copied even when null or empty, replacing whatever the fields
            // held.
            String serverURL = params.serverURL;
            mutableState.setValue(serverURL);
            String serverPort = params.serverPort;
            mutableState2.setValue(serverPort);
            String username = params.username;
            mutableState3.setValue(username);
            String password = params.password;
            mutableState4.setValue(password);
            String csrPort = params.csrPort;
            // The two optional ports are written only when present, so an empty value in the scan
            // keeps the port already in the field.
            if (!TextUtils.isNullOrEmpty(csrPort)) {
                mutableState5.setValue(csrPort);
            }
            String secureApiPort = params.secureApiPort;
            if (!TextUtils.isNullOrEmpty(secureApiPort)) {
                mutableState6.setValue(secureApiPort);
            }
            // A null message clears any error left by an earlier failed scan.
            mutableState7.setValue(null);
            if (params.shouldAutoSubmit) {
                // Applied after the fields are filled, so the form states already hold the values
                // being submitted.
                trackerViewModel.applyParams(params);
            }
        } else {
            // On an invalid parse only loading and the error message change; every field keeps its
            // current text.
            mutableState7.setValue(params.errorMessage);
        }
        return Unit.INSTANCE;
    }
}
