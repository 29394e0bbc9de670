/*
 * Composes the main screen each time it is invoked. It asks for location permission, and on newer
 * systems for background-location and notification permission, derives the title and interval
 * flows, and passes its states to CompassScreen inside a scaffold whose navigation content gets
 * the pending enrollment link. Three launched effects then react to the permission grant, an SOS
 * request and a configure link. All calls sit between startGroup and endGroup, and remembered
 * values are read from the composer's slots, so the remember calls run in the same order on every
 * run.
 */
package screen;

import android.Manifest;
import android.os.Build;

import app.compass.ui.CompassScreen;
import app.emergency.TrackerViewModel;
import app.settings.ConfigureParameters;
import app.settings.EnrollmentParameters;
import app.settings.SettingsStore;

import java.util.Arrays;

import app.permissions.Permissions;

import runtime.SnapshotMutableState;

import runtime.Effects;
import runtime.FlowStates;
import runtime.SnapshotStates;
import flow.Flow;
import datastore.PreferencesEditor;
import lambdas.LambdaFactory;
import runtime.ComposeSession;
import app.permissions.MutablePermissionState;
import app.permissions.MutableMultiplePermissionsState;

/**
 * The main screen: CompassScreen in a scaffold, fed from the view model's states and the
 * activity's SOS, link and configure states, with the runtime permissions it asks for.
 */
public final class MainScreen implements functions.ComposableFunction2 {
    public final TrackerViewModel viewModel;
    public final SnapshotMutableState sosState;
    public final SnapshotMutableState deepLinkState;
    public final SnapshotMutableState configureState;

    public MainScreen(TrackerViewModel viewModel, Object sosState, Object deepLinkState, Object configureState) {
        this.viewModel = viewModel;
        this.sosState = (SnapshotMutableState) sosState;
        this.deepLinkState = (SnapshotMutableState) deepLinkState;
        this.configureState = (SnapshotMutableState) configureState;
    }

    /** A value made once and kept in the composition's slots. */
    private static Object remember(app.runtime.Composer composer, java.util.function.Supplier<Object> make) {
        // The composer's EMPTY marker means the slot has no value yet: make runs on the first
        // composition, and later runs return the kept object. This is how titles, intervals and
        // startWhenGranted keep their identity across recompositions.
        Object kept = composer.rememberedValue();
        if (kept == app.runtime.ComposerConstants.EMPTY) {
            kept = make.get();
            composer.updateRememberedValue(kept);
        }
        return kept;
    }

    /** flow with each value passed through map. */
    private static Flow map(Flow flow, java.util.function.Function<Object, Object> map) {
        // Nothing runs until the result is collected; each collection collects the source and
        // emits map's result for every value, with the same continuation.
        return (collector, continuation) -> flow.collect((value, c) -> collector.emit(map.apply(value), c), continuation);
    }

    private static void effect(Object key, Runnable body, app.runtime.Composer composer) {
        // Keyed on key alone: the body runs on the first composition and again only after key
        // changes, and it runs straight through without suspending.
        Effects.launchedEffect(new Object[]{key}, (kotlin.jvm.functions.Function2) (scope, continuation) -> {
            body.run();
            return kotlin.Unit.INSTANCE;
        }, composer);
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        ComposeSession composer = (ComposeSession) composerArg;
        TrackerViewModel vm = viewModel;
        composer.startGroup("MainScreen");
        MutableMultiplePermissionsState location = Permissions.rememberMultiplePermissionsState(
                Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), composer);
        // ACCESS_BACKGROUND_LOCATION exists from API 29 and POST_NOTIFICATIONS from API 33; below
        // those versions the state is null, and CompassScreen receives it that way.
        MutablePermissionState background = Build.VERSION.SDK_INT >= 29
                ? Permissions.rememberPermissionState(Manifest.permission.ACCESS_BACKGROUND_LOCATION, composer) : null;
        MutablePermissionState notifications = Build.VERSION.SDK_INT >= 33
                ? Permissions.rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS, composer) : null;
        // True only when both fine and coarse location are granted.
        boolean granted = location.allPermissionsGranted();

        // A blank or whitespace-only callsign shows Pathwise, the same text used as the initial
        // value before the first emission.
        Flow titles = (Flow) remember(composer, () -> map(vm.callsignFlow, callsign -> ((String) callsign).trim().isEmpty() ? "Pathwise" : callsign));
        // Seconds to milliseconds without the one-second floor of
        // TrackingRepository.intervalMillis: 2.5 gives 2500 and 0.5 gives 500. 10000 is shown
        // until the first value arrives.
        Flow intervals = (Flow) remember(composer, () -> map(vm.settings.flowOf(1), seconds -> (long) (((Float) seconds) * 1000)));
        // Set when tracking was asked for before the location permission: it starts once granted.
        SnapshotMutableState startWhenGranted = (SnapshotMutableState) remember(composer, () -> SnapshotStates.mutableStateOf(Boolean.FALSE, null));
        // The states the top bar, the PIN guard and the screens and dialogs they open share.
        app.settings.SettingsCallbacks callbacks = new app.settings.SettingsCallbacks(vm, (ComposeSession) (Object) composer);
        SnapshotMutableState serversShown = callbacks.servers;
        // What a PIN-guarded control runs.
        app.functions.LazyListFunction guarded = callbacks.guard::invoke;

        CompassScreen body = new CompassScreen(granted, background, vm,
                FlowStates.collectAsState(vm.locationState, composer),
                FlowStates.collectAsState(titles, "Pathwise", composer),
                location,
                FlowStates.collectAsState(vm.enabledFlowState, composer),
                notifications, guarded, startWhenGranted, serversShown,
                FlowStates.collectAsState(vm.connectionStream, composer),
                FlowStates.collectAsState(vm.dmsFlowState, composer),
                FlowStates.collectAsState(vm.tnFlowState, composer),
                FlowStates.collectAsState(vm.mnFlowState, composer),
                FlowStates.collectAsState(vm.mpsFlowState, composer),
                sosState,
                FlowStates.collectAsState(vm.connectionStatus, composer),
                FlowStates.collectAsState(intervals, 10000L, composer));
        // The navigation content gets deepLinkState's current value, which must be
        // EnrollmentParameters or null for the cast to hold.
        material.Containers.scaffold(null, new app.compass.ui.PinNavigationContent(vm, true,
                (EnrollmentParameters) deepLinkState.getValue(), callbacks, 0), null,
                LambdaFactory.rememberLambda(-1902416153, body, composer), composer);

        // Runs on the first composition and on each change of granted. startWhenGranted is cleared
        // before startTracking, so a later rerun with granted still true does not start tracking a
        // second time.
        effect(granted, () -> {
            if (granted) vm.locationManager.start();
            if (granted && (Boolean) startWhenGranted.getValue()) {
                startWhenGranted.setValue(Boolean.FALSE);
                vm.startTracking();
            }
        }, composer);
        // SOS raised by the activity's intent: the emergency event goes out.
        Object sos = sosState.getValue();
        // Keyed on the SOS value, and only TRUE sends. The value is not reset here, so a second
        // SOS sends only after the state has left TRUE and returned to it.
        effect(sos, () -> {
            if (Boolean.TRUE.equals(sos)) {
                vm.trackerEngine.sendEmergency(false);
            }
        }, composer);
        // Keyed on the configure value, so the same ConfigureParameters object saves only once;
        // null saves nothing.
        Object config = configureState.getValue();
        effect(config, () -> {
            if (config != null) {
                saveIdentity((ConfigureParameters) config);
            }
        }, composer);
        // Closes the group opened by startGroup; invoke has no early return, so every path reaches
        // this call.
        composer.endGroup();
        return kotlin.Unit.INSTANCE;
    }

    /** The configure link's callsign, team and role, each kept only when given. */
    void saveIdentity(ConfigureParameters config) {
        // Fields that are blank after trimming are skipped, so the stored values stay. Given
        // fields are stored untrimmed: a callsign of " Alpha " keeps its spaces.
        viewModel.settings.save((kotlin.jvm.functions.Function2) (preferences, continuation) -> {
            androidx.datastore.preferences.core.MutablePreferences values = ((PreferencesEditor) preferences).preferences;
            if (!config.callsign.trim().isEmpty()) {
                values.set(SettingsStore.label, config.callsign);
            }
            if (!config.team.trim().isEmpty()) {
                values.set(SettingsStore.colorScheme, config.team);
            }
            if (!config.role.trim().isEmpty()) {
                values.set(SettingsStore.role, config.role);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
