/*
 * Draws the enrolment form and keeps its values in remembered states, one per field. The states
 * are seeded from the parameters when those are valid, and otherwise from blanks and default
 * ports. Two effects keyed on the parameters reset the view model's state and check the scanning
 * module, and the view model's two flows are collected for the state and message lines. The
 * isLoading state switches the column between the scanner with its Cancel button and the six text
 * fields. A scan goes through onScan into the same states the fields edit, and Start Enrollment
 * reads them through SaveConfigAction.
 */
package app.location.ui;

import app.emergency.TrackerViewModel;
import app.scanner.CancelButtonHolder;
import app.scanner.CheckAvailabilityAction;
import app.scanner.CheckAvailabilityCoroutine;
import app.scanner.ComposableLambdas;
import app.scanner.RawConfigHandler;
import app.scanner.ResetStateCoroutine;
import app.scanner.SaveConfigAction;
import app.scanner.ScanLauncher;
import app.settings.EnrollmentParameters;

import availability.ModuleCheck;

import androidx.lifecycle.LifecycleOwner;

import functions.ZeroArgFunction;

import java.util.concurrent.atomic.AtomicBoolean;

import layout.Layouts;

import material.Buttons;

import runtime.SnapshotMutableState;

import runtime.ComposeSession;
import runtime.Composer;
import runtime.Effects;
import runtime.FlowStates;
import ui.EmptyModifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.viewinterop.AndroidViewKt;

/**
 * The enrolment screen: the server's host name, the user's credentials and the three ports, filled
 * by typing, from an enrolment link's parameters or from a scanned QR code; Start Enrollment hands
 * them to the view model, and the enrolment's state and message show below.
 */
public final class ScreenContent {
    private ScreenContent() {
    }

    /**
     * Called during composition with the composer the runtime passes in; changed and defaults are
     * accepted but not read here.
     */
    public static void Content(TrackerViewModel store, ZeroArgFunction onDismiss, EnrollmentParameters config, Composer composer,
            int changed, int defaults) {
        ComposeSession c = (ComposeSession) composer;
        // The form starts afresh for each parameters object: its fields are laid out as
        // RawConfigHandler and SaveConfigAction read and write them.
        c.startGroup("Enrollment@" + System.identityHashCode(config));
        // given is false for a null or invalid object, which leaves the host and both credentials
        // empty and the ports at their defaults.
        boolean given = config != null && config.isValid;
        SnapshotMutableState hostName = LocationScreens.remember(given ? config.serverURL : "", c);
        SnapshotMutableState username = LocationScreens.remember(given ? config.serverPort : "", c);
        SnapshotMutableState password = LocationScreens.remember(given ? config.username : "", c);
        // Each port falls back only when its own value is null: a valid object with password null
        // still gets 8089, while an empty string is kept as empty.
        SnapshotMutableState streamingPort = LocationScreens.remember(given && config.password != null ? config.password : "8089", c);
        SnapshotMutableState certPort = LocationScreens.remember(given && config.csrPort != null ? config.csrPort : "8446", c);
        SnapshotMutableState secureApiPort = LocationScreens.remember(given && config.secureApiPort != null ? config.secureApiPort : "8446", c);
        // There is no error on first show, and the form, not the scanner, is showing.
        SnapshotMutableState errorMessage = LocationScreens.remember(null, c);
        SnapshotMutableState isLoading = LocationScreens.remember(Boolean.FALSE, c);
        // Keyed on config, so the reset runs again only when the key changes, not on every
        // recomposition.
        Effects.launchedEffect(new Object[]{config}, new ResetStateCoroutine(store, config, null), c);
        // Both flows are read on every recomposition, and their current values feed the State and
        // message lines below.
        SnapshotMutableState state = FlowStates.collectAsState(store.enrollmentState, c);
        SnapshotMutableState message = FlowStates.collectAsState(store.enrollmentStatus, c);
        // The scanner hands the first QR value to onScan; the QR button opens it once Play services
        // has the scanning module.
        ModuleCheck scanModule = new ModuleCheck(c.getContext());
        Effects.launchedEffect(new Object[]{config}, new CheckAvailabilityCoroutine(scanModule, isLoading, null), c);
        // The handler holds the states the fields edit, plus isLoading and errorMessage, so
        // whatever it writes to them shows on the next recomposition.
        RawConfigHandler onScan = new RawConfigHandler(store, isLoading, hostName, username, password, streamingPort, certPort,
                secureApiPort, errorMessage);
        Layouts.column(null, LocationScreens.content(col -> {
            LocationScreens.text("Certificate Enrollment", col);
            // While isLoading is true, the scanner replaces the six fields; the state, message,
            // error and the two buttons below show in both modes.
            if ((Boolean) isLoading.getValue()) {
                LocationScreens.text("Scan an enrollment QR code", col);
                col.startGroup("Scanner");
                // Remembered inside the Scanner group, so recompositions hand ScanLauncher the
                // same flag object rather than a new unset one.
                AtomicBoolean scanned = (AtomicBoolean) LocationScreens.remember(new AtomicBoolean(), col).getValue();
                // The preview fills the form's width, 300 dp high.
                AndroidViewKt.AndroidView(new ScanLauncher((LifecycleOwner) col.getContext(), scanned, onScan, 0),
                        SizeKt.height(SizeKt.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 300), null, col, 0);
                col.endGroup();
                // Cancel only clears isLoading, which brings back the fields with their values
                // unchanged.
                Buttons.textButton(() -> {
                    isLoading.setValue(Boolean.FALSE);
                    return kotlin.Unit.INSTANCE;
                }, null, false, null, null, null, null, null, null, CancelButtonHolder.cancelButtonLambda, col, 0, 4);
            } else {
                // The host field's trailing slot carries the QR button, which gets scanModule and
                // isLoading, the same objects the availability effect was given.
                LocationScreens.field(ComposableLambdas.hostNameLambda, hostName, LocationScreens.content(icon ->
                        Buttons.iconButton(new CheckAvailabilityAction(scanModule, isLoading, 0), null, false, null, null, ComposableLambdas.qrScanIconLambda, icon, 0, 4)), col);
                LocationScreens.field(ComposableLambdas.usernameLambda, username, null, col);
                LocationScreens.field(ComposableLambdas.passwordLambda, password, null, col);
                LocationScreens.field(ComposableLambdas.streamingPortLambda, streamingPort, null, col);
                LocationScreens.field(ComposableLambdas.certPortLambda, certPort, null, col);
                LocationScreens.field(ComposableLambdas.secureApiPortLambda, secureApiPort, null, col);
            }
            LocationScreens.text("State: " + state.getValue(), col);
            // A null message becomes an empty string and shows nothing; String.valueOf turns any
            // other value into its text.
            String status = String.valueOf(message.getValue() == null ? "" : message.getValue());
            if (!status.isEmpty()) {
                LocationScreens.text(status, col);
            }
            // errorMessage is handed only to onScan's handler here, so this line shows only once
            // something writes a non-null value into it.
            if (errorMessage.getValue() != null) {
                LocationScreens.text("Error: " + errorMessage.getValue(), col);
            }
            // Start Enrollment gets the six field states but not errorMessage, and it reads them
            // as they stand at the moment of the click.
            Buttons.button(new SaveConfigAction(store, hostName, username, password, streamingPort, certPort, secureApiPort), null, false,
                    null, null, null, null, null, null, ComposableLambdas.startEnrollmentLambda, col, 0, 4);
            // Close hands straight to the caller's onDismiss.
            Buttons.textButton(onDismiss, null, false, null, null, null, null, null, null, ComposableLambdas.closeButtonLambda, col, 0, 4);
        }), c);
        // Closes the group opened before the states, after the column, so every remembered state
        // lies inside it.
        c.endGroup();
    }
}
