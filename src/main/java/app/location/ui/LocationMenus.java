/*
 * Composes the top bar's PIN lock and menu, together with whichever screens or dialogs are open.
 * The choice is driven entirely by the SettingsCallbacks state holders. Each flag or selected id
 * in cb decides whether its dialog shows, and the dialog's buttons change those same holders to
 * open or close others. Server changes copy the list and save it through the view model's
 * settings. AddServerDialog keeps its field values in state remembered at its own call site. The
 * find, show, hide and clear helpers return Unit, so they can serve directly as click callbacks.
 */
package app.location.ui;

import app.compass.ui.PinLambdas;
import app.compass.ui.PinScreenBody;
import app.compass.ui.PinScreenContent;
import app.compass.ui.PinScreenLambda;
import app.compass.ui.PinLoadEffect;
import app.compass.ui.PinSubmitContent;
import app.compass.ui.ResetPinAction;
import app.compass.ui.StateKind;
import app.emergency.TrackerViewModel;
import app.scanner.ScreenContentLambda;
import app.settings.CertificateInfo;
import app.settings.ConnectionState;
import app.settings.EnrollmentParameters;
import app.settings.SaveServersAction;
import app.settings.ServerConfig;
import app.settings.SettingsCallbacks;

import functions.ZeroArgFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import layout.Layouts;

import material.Buttons;
import material.Containers;

import runtime.SnapshotMutableState;

import runtime.ComposeSession;
import runtime.Effects;
import runtime.MutableValue;

import servers.ComposableSingletons;
import servers.ServerDialogContent;
import servers.ServerListContent;

import ui.ElementModifier;

import kotlin.Unit;

/**
 * LocationComposables.PinEntryActionsMenu and its add-server dialog, kept apart; PinNavigationContent
 * calls them here.
 */
public final class LocationMenus {
    private LocationMenus() {
    }

    /**
     * The top bar with its PIN lock and menu entries, and whichever of their screens and dialogs is
     * open: the PIN dialog, PIN settings, the servers (add, info, remove) and the enrolment screen,
     * which an enrolment link's parameters open filled in.
     */
    public static void PinEntryActionsMenu(TrackerViewModel viewModel, boolean enabled, EnrollmentParameters state,
            SettingsCallbacks callbacks, ComposeSession composer, int changed) {
        SettingsCallbacks cb = callbacks;
        // Keyed on state, so the effect restarts whenever different enrolment parameters arrive.
        // It fills cb.config and opens cb.enrollment from them.
        Effects.launchedEffect(new Object[]{state}, new PinLoadEffect(state, cb.config, cb.enrollment, null), composer);
        if (enabled) {
            // The bar body is composed only while enabled. The dialogs below still follow their
            // own flags either way.
            new PinScreenBody(cb.locked, viewModel, cb.guard, cb.pin, cb.pinDialog, cb.pending, cb.servers, cb.enrollment,
                    cb.pinSettings).invoke(composer, 0);
        }
        if ((Boolean) cb.enrollment.getValue()) {
            // Closing the enrolment dialog runs ResetPinAction kind 1 over cb.enrollment and
            // cb.config.
            ZeroArgFunction close = new ResetPinAction(cb.enrollment, cb.config, 1);
            Containers.alertDialog(close, null, null, null,
                    new ScreenContentLambda(viewModel, close, (EnrollmentParameters) cb.config.getValue(), 0, 0, 0), composer);
        }
        if ((Boolean) cb.servers.getValue()) {
            // Lists the servers from cb.serverList. A row can select a server for its info dialog
            // or mark one for removal through cb.selectedId and cb.removeId.
            Containers.alertDialog(null, null, null, LocationScreens.content(c -> LocationScreens.text("Servers", c)),
                    LocationScreens.content(c -> {
                        Layouts.lazyColumn(null, new ServerListContent(viewModel, cb.serverList, cb.selectedId, cb.removeId), c);
                        Buttons.button(() -> show(cb.addServer), null, false, null, null, null, null, null, null,
                                ComposableSingletons.addButtonLambda, c, 0, 4);
                        LocationScreens.button("Close", () -> hide(cb.servers), c);
                    }), composer);
        }
        // find returns null when no stored server has the selected id, including when the id is
        // null, so the info dialog then stays closed.
        ServerConfig selected = find(cb.serverList, cb.selectedId);
        if (selected != null) {
            Object states = cb.connections.getValue();
            CertificateInfo cert;
            try {
                // Any failure while loading the client store or reading its certificate becomes
                // null. The info screen then shows "No client certificate" instead of failing.
                cert = LocationScreens.certificateInfo(viewModel.certStore.loadStore(viewModel.certStore.clientStoreFile(selected.id)));
            } catch (Exception e) {
                cert = null;
            }
            Containers.alertDialog(null, null, null, null, new PinScreenContent(selected,
                    states instanceof Map ? (ConnectionState) ((Map) states).get(selected.id) : null, cert,
                    () -> clear(cb.selectedId), () -> {
                        // removeId is set before selectedId is cleared, so the removal
                        // confirmation replaces the info dialog in the next composition.
                        cb.removeId.setValue(selected.id);
                        return clear(cb.selectedId);
                    }, 0), composer);
        }
        ServerConfig removing = find(cb.serverList, cb.removeId);
        if (removing != null) {
            // The confirmation's action is ServerDialogContent for removing.id. Cancel clears
            // removeId, which closes this dialog.
            Containers.alertDialog(null, new ServerDialogContent(viewModel, removing.id, cb.removeId),
                    LocationScreens.content(c -> Buttons.textButton(() -> clear(cb.removeId), null, false, null, null, null, null, null,
                            null, ComposableSingletons.cancelButtonLambda, c, 0, 4)),
                    ComposableSingletons.removeServerLambda,
                    LocationScreens.content(c -> LocationScreens.text("Remove " + removing.name + "?", c)), composer);
        }
        if ((Boolean) cb.addServer.getValue()) {
            AddServerDialog(viewModel, cb, composer);
        }
        if ((Boolean) cb.pinSettings.getValue()) {
            // cb.pin must hold a non-null String here. An empty one means no PIN is stored yet,
            // and the button then reads "Set PIN".
            boolean pinSet = !((String) cb.pin.getValue()).isEmpty();
            Containers.alertDialog(null, LocationScreens.content(c -> LocationScreens.button(pinSet ? "Update PIN" : "Set PIN", () -> {
                // The new entry is stored before the field is cleared. Nothing is validated, so an
                // empty entry is stored as given.
                viewModel.settings.storeString((String) cb.newPin.getValue(), null);
                cb.newPin.setValue("");
                return hide(cb.pinSettings);
            }, c)), null, PinLambdas.dialogLambda, LocationScreens.content(c -> {
                new PinScreenContent("How it works", "While the app is locked, its menu entries ask for the PIN first.",
                        "Tap the open lock to lock the app.", null, () -> hide(cb.pinSettings), 0).invoke(c, 0);
                LocationScreens.field(PinLambdas.keypadLambda, cb.newPin, null, c);
            }), composer);
        }
        if ((Boolean) cb.pinDialog.getValue()) {
            // Dismissing runs ResetPinAction kind 0 over cb.pinDialog and cb.pending.
            // PinSubmitContent checks cb.pinEntry and can set cb.pinError.
            Containers.alertDialog(new ResetPinAction(cb.pinDialog, cb.pending, 0),
                    new PinSubmitContent(viewModel, cb.pinEntry, cb.pinDialog, cb.pending, cb.pinError),
                    new PinScreenLambda(cb.pinDialog, cb.pending, 0), LocationScreens.content(c -> LocationScreens.text("Enter PIN", c)),
                    new PinScreenLambda(cb.pinEntry, cb.pinError, 1), composer);
        }
    }

    /** Name, address, the three ports and trust-all of a new server; Add stores it after the others. */
    static void AddServerDialog(TrackerViewModel viewModel, SettingsCallbacks cb, ComposeSession composer) {
        // The group gives the six remembered states their own slots, and they must stay in this
        // order across compositions. They keep their values while the dialog stays open.
        composer.startGroup("AddServer");
        SnapshotMutableState name = LocationScreens.remember("", composer);
        SnapshotMutableState address = LocationScreens.remember("", composer);
        // Default port texts for a new server. number reads them when Add is tapped.
        SnapshotMutableState port = LocationScreens.remember("8089", composer);
        SnapshotMutableState csrPort = LocationScreens.remember("8446", composer);
        SnapshotMutableState secureApiPort = LocationScreens.remember("8446", composer);
        SnapshotMutableState trustAll = LocationScreens.remember(Boolean.FALSE, composer);
        Containers.alertDialog(null, LocationScreens.content(c -> LocationScreens.button("Add", () -> {
            // The current list is copied and extended, so the saved list keeps every earlier
            // server, followed by the new one.
            ArrayList list = new ArrayList((List) cb.serverList.getValue());
            // Each port passes through number, so blank or non-numeric text is saved as port 0.
            list.add(new ServerConfig((String) name.getValue(), (String) address.getValue(), number(port), number(csrPort),
                    number(secureApiPort), (Boolean) trustAll.getValue(), 0));
            // Saving and hiding happen in one tap. The remembered fields are not reset here.
            viewModel.settings.save(new SaveServersAction(list, null));
            return hide(cb.addServer);
        }, c)), LocationScreens.content(c -> Buttons.textButton(() -> hide(cb.addServer), null, false, null, null, null, null, null, null,
                ComposableSingletons.cancelButtonLambda, c, 0, 4)), LocationScreens.content(c -> LocationScreens.text("Add Server", c)), LocationScreens.content(c -> {
            LocationScreens.field("Name", name, c);
            LocationScreens.field("Address", address, c);
            LocationScreens.field("Port", port, c);
            LocationScreens.field("Enrollment Port", csrPort, c);
            LocationScreens.field("Secure API Port", secureApiPort, c);
            LocationScreens.button("Trust All Certificates: " + ((Boolean) trustAll.getValue() ? "on" : "off"), () -> {
                trustAll.setValue(!(Boolean) trustAll.getValue());
                return Unit.INSTANCE;
            }, c);
        }), composer);
        composer.endGroup();
    }

    /**
     * Accepts one to five digits after trimming, e.g. " 8089 " gives 8089. Both "80a" and "123456"
     * give 0.
     */
    private static int number(SnapshotMutableState state) {
        String text = ((String) state.getValue()).trim();
        return text.matches("\\d{1,5}") ? Integer.parseInt(text) : 0;
    }

    private static ServerConfig find(SnapshotMutableState serverList, SnapshotMutableState id) {
        // Linear search by id. The first match wins, so with duplicate ids a later entry is never
        // returned.
        for (Object server : (List) serverList.getValue()) {
            if (((ServerConfig) server).id.equals(id.getValue())) {
                return (ServerConfig) server;
            }
        }
        return null;
    }

    private static Object show(SnapshotMutableState state) {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    private static Object hide(SnapshotMutableState state) {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    private static Object clear(SnapshotMutableState state) {
        state.setValue(null);
        return Unit.INSTANCE;
    }
}
