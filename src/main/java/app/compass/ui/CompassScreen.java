/*
 * Builds the compass screen's UI tree each time the composer calls invoke. A padded root box holds
 * a main column, an optional SOS banner, a bottom status column and a footer link. The main column
 * stacks the title, at most one permission card, a button row, a coordinates card, three readouts
 * and a bordered map view. Values come from the state fields captured at construction and are read
 * during composition. Click handlers and effect blocks live in composer slots and are rebuilt only
 * when the inputs they capture change, and every node and group must close in the order it opened
 * so the slot table stays aligned.
 */
package app.compass.ui;

import app.settings.DistanceUnit;
import app.settings.LocationData;
import app.settings.ChannelCode;
import app.settings.ConnectionState;
import app.settings.CoordinateFormat;

import graphics.Shapes;
import graphics.SolidColor;

import app.emergency.TrackerViewModel;

import app.components.MapOverlayUpdaterKt;
import app.location.ui.PermissionChecks;
import app.location.ui.LocationComposables;

import app.scanner.TrackingButtonContent;
import app.ui.screen.StateSetter;
import app.tls.SecurityTask;
import app.theme.AppColors;

import app.layout.MeasurePolicy;

import layout.PaddingValues;
import layout.PaddingValuesImpl;
import layout.RowPolicy;
import layout.RowScopeInstance;

import android.content.Context;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.platform.CompositionLocalsKt;

import java.util.Arrays;

import material.Components;
import material.Texts;

import runtime.ValueHolder;
import runtime.SnapshotMutableState;
import runtime.ComposerLocalMap;
import kotlin.NoWhenBranchMatchedException;
import lambdas.MergedLambda;
import lambdas.RestartableLambda;
import lambdas.LambdaFactory;
import app.helpers.CompositionHelpers;
import app.runtime.ComposerConstants;
import runtime.RuntimeMarker;
import runtime.ComposeHelpers;
import ui.ElementModifier;
import ui.EmptyModifier;
import ui.Alignment;
import ui.HorizontalAlignment;
import app.runner.Alignments;
import app.runner.ModifierMaterializer;
import layout.ColumnPolicy;
import layout.ColumnPolicies;
import layout.RowPolicies;
import layout.Spacing;
import app.layout.Arrangements;
import layout.SpacedAligned;
import layout.BoxPolicies;
import app.layout.SpacerKt;
import layout.ColumnScopeInstance;
import app.node.KeyHashSetter;
import app.node.NodeFactory;
import node.NodeSetters;
import runtime.ComposeSession;
import androidx.compose.foundation.FoundationModifiers;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.viewinterop.AndroidViewKt;
import material.ButtonDefaults;
import graphics.ColorOps;
import units.TextUnits;
import app.text.TextWeight;
import text.TextAlign;
import graphics.RoundedCornerShape;
import ui.ActivityContext;
import app.permissions.MutablePermissionState;
import app.permissions.MutableMultiplePermissionsState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable body for the compass screen, called with the scaffold padding, the composer and
 * change flags. It reads the SnapshotMutableState fields through getValue() each time it runs and holds the
 * callbacks for the click handlers it builds.
 */
public final class CompassScreen implements kotlin.jvm.functions.Function3 {
    /**
     * Chooses which permission card can appear: false shows the card built from $onClose, true
     * allows the card for $alert. It is also captured by the tracking action and counted as one of
     * that action's rebuild inputs.
     */
    public final boolean $isConnected;
    /**
     * May be null; the alert card is skipped in that case, and also when its status is granted.
     */
    public final MutablePermissionState $alert;
    /**
     * Passed to all four SettingsToggleAction handlers, the tracking action and the pause effect,
     * and each of them is rebuilt when composer.changedInstance reports a different instance.
     */
    public final TrackerViewModel $listener;
    /**
     * Holds a LocationData. One run reads it many times, for validity, headings, speed and
     * coordinates, and the state object itself is a rebuild key for the map updater.
     */
    public final SnapshotMutableState $sensorData;
    /**
     * Holds the title String shown at the top of the column. The same state object is handed to
     * the map updater and is part of that updater's rebuild key.
     */
    public final SnapshotMutableState $title;
    public final MutableMultiplePermissionsState $onClose;
    /**
     * Holds a Boolean that picks the tracking button colour. It is also captured by the tracking
     * action and the button content, and is a rebuild key for that action.
     */
    public final SnapshotMutableState $expandedState;
    public final MutablePermissionState $warning;
    public final app.functions.LazyListFunction $callback;
    /**
     * Used only as a capture of the tracking action; it is not among that action's rebuild checks.
     */
    public final SnapshotMutableState $pauseState;
    /**
     * Used only by the pin action, which is rebuilt only when $callback changes.
     */
    public final SnapshotMutableState $dismissState;
    /**
     * Holds the status String shown both inside the outlined button and in the bottom status bar.
     */
    public final SnapshotMutableState $statusText;
    /**
     * Holds the CoordinateFormat passed to the coordinates card.
     */
    public final SnapshotMutableState $settings;
    /**
     * $headingRef and $compassRef hold a ChannelCode, whose label is shown in the unit text and
     * which selects true or magnetic heading; $speedRef holds the DistanceUnit for the speed
     * readout.
     */
    public final SnapshotMutableState $headingRef;
    public final SnapshotMutableState $compassRef;
    public final SnapshotMutableState $speedRef;
    /**
     * Holds a Boolean; when true, the SOS banner is drawn over the top of the root box.
     */
    public final SnapshotMutableState $sosActive;
    /**
     * $mapState must hold a ConnectionState and $tileLayerId a Number; both go only to the status
     * bar, with the Number read as a long.
     */
    public final SnapshotMutableState $mapState;
    public final SnapshotMutableState $tileLayerId;

    /**
     * Only stores the references; no state value is read until invoke runs.
     */
    public CompassScreen(boolean isConnected, MutablePermissionState alert, TrackerViewModel listener, SnapshotMutableState sensorData, SnapshotMutableState title, MutableMultiplePermissionsState onClose, SnapshotMutableState expandedState, MutablePermissionState warning, app.functions.LazyListFunction callback, SnapshotMutableState pauseState, SnapshotMutableState dismissState, SnapshotMutableState statusText, SnapshotMutableState settings, SnapshotMutableState headingRef, SnapshotMutableState compassRef, SnapshotMutableState speedRef, SnapshotMutableState sosActive, SnapshotMutableState mapState, SnapshotMutableState tileLayerId) {
        this.$isConnected = isConnected;
        this.$alert = alert;
        this.$listener = listener;
        this.$sensorData = sensorData;
        this.$title = title;
        this.$onClose = onClose;
        this.$expandedState = expandedState;
        this.$warning = warning;
        this.$callback = callback;
        this.$pauseState = pauseState;
        this.$dismissState = dismissState;
        this.$statusText = statusText;
        this.$settings = settings;
        this.$headingRef = headingRef;
        this.$compassRef = compassRef;
        this.$speedRef = speedRef;
        this.$sosActive = sosActive;
        this.$mapState = mapState;
        this.$tileLayerId = tileLayerId;
    }

    /**
     * Emits the whole screen for one composition pass and returns Unit on both the skip path and
     * the full path. The arguments arrive untyped and are cast to PaddingValues, ComposeSession
     * and a Number; a different runtime type throws ClassCastException before anything is emitted.
     */
    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues padding = (PaddingValues) paddingArg;
        ComposeSession composer = (ComposeSession) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Bits 2 and 4 say whether padding changed. If the caller left them unset (changed & 6 ==
        // 0), they are filled from composer.changed(padding), with 4 for changed and 2 for unchanged.
        // After masking with 0x13, the value equals 18 only when padding is marked unchanged and
        // bit 16 is set with bit 1 clear.
        int dirty = ((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x13;
        // Besides being the return value, Unit is the constant key of the pause effect further
        // down, so that effect's key is the same on every run.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // When padding is unchanged and the composer allows skipping, the previously emitted tree
        // is kept and none of the state fields are read on this pass.
        if (dirty == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The empty modifier is the start of every fresh modifier chain below, such as the
            // title's padding, card widths and aligned children.
            EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
            FillElement fillMaxSize = SizeKt.FILL_MAX_SIZE;
            // Fill-max-size is applied before the scaffold padding, so the root box covers the
            // whole area and its content is inset by that padding.
            ElementModifier paddedModifier = PaddingKt.padding(fillMaxSize, padding);
            Alignment topStart = Alignments.TOP_START;
            // Root box
            MeasurePolicy boxPolicy = BoxPolicies.box(topStart, false);
            // The key hash and locals are captured before startReusableNode, and the same pattern
            // repeats for the column, both rows, the map box and the bottom column.
            int boxKeyHash = composer.compoundKeyHash;
            ComposerLocalMap boxLocals = composer.currentLocals();
            ElementModifier boxModifier = ModifierMaterializer.materialize(paddedModifier, composer);
            NodeFactory nodeFactory = NodeSetters.CONSTRUCTOR;
            // Every layout node follows the same order. Start the node, then create it when the
            // composer is inserting or reuse the existing one. Then set the measure policy,
            // the composition locals, the key hash and finally the modifier. Each start is closed
            // by a later endGroup(true), and removing or reordering one unbalances the node tree.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KeyHashSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeHelpers.set(boxPolicy, setMeasurePolicy, composer);
            KeyHashSetter setLocals = NodeSetters.SET_LOCALS;
            ComposeHelpers.set(boxLocals, setLocals, composer);
            KeyHashSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            // The key hash is written only on insertion or when the remembered value differs, so a
            // stable node is not rewritten on every recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                CompositionHelpers.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            KeyHashSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeHelpers.set(boxModifier, setModifier, composer);
            // The box scope is kept for aligning the SOS banner, the bottom column and the footer
            // inside the root box after the main column closes.
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            Spacing topArrangement = Arrangements.TOP;
            // Main column
            ColumnPolicy columnPolicy = ColumnPolicies.column(centerHorizontally, composer, 48);
            int columnKeyHash = composer.compoundKeyHash;
            ComposerLocalMap columnLocals = composer.currentLocals();
            // The column uses plain fill-max-size without the scaffold padding because the root
            // box has already applied it.
            ElementModifier columnModifier = ModifierMaterializer.materialize(fillMaxSize, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(columnPolicy, setMeasurePolicy, composer);
            ComposeHelpers.set(columnLocals, setLocals, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                CompositionHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            ComposeHelpers.set(columnModifier, setModifier, composer);
            SnapshotMutableState titleState = this.$title;
            String title = (String) titleState.getValue();
            long titleColor = AppColors.titleColor;
            TextWeight fontWeight = TextWeight.EMPHASIZED;
            long titleSize = TextUnits.sp(18);
            float outerPadding = 10;
            // The title gets only a top padding of 10, taken from the shared outerPadding also
            // used for the cards, readouts and map.
            Texts.text(title, PaddingKt.padding(modifierCompanion, 0.0F, outerPadding, 0.0F, 0.0F, 13), titleColor, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
            // Each startReplaceGroup(key) opens a group that endGroup(false) closes. The keys are
            // fixed per call site, so conditional content keeps stable slots. The endGroup(false)
            // must run even when the guarded content is skipped.
            composer.startReplaceGroup(-1984870155);
            MutableMultiplePermissionsState onClose = this.$onClose;
            boolean isConnected = this.$isConnected;
            // The two card conditions split on isConnected, so at most one permission card is
            // shown per run: not connected shows the onClose card; connected shows the alert card
            // only if alert is non-null and not granted.
            if (!isConnected) {
                // The card spans full width with 10 horizontal and 4 vertical padding, and its
                // background is the accent colour at 15% alpha. PermissionRationaleCard(0,
                // onClose) is its remembered content.
                Components.card(PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), outerPadding, 4), null, Components.cardColors(ColorOps.withAlpha(AppColors.accentColor, 0.15F), composer), null, null, LambdaFactory.rememberLambda(1590617144, new PermissionRationaleCard(0, onClose), composer), composer, 196614, 26);
            }
            composer.endGroup(false);
            composer.startReplaceGroup(-1984827281);
            MutablePermissionState alert = this.$alert;
            if (isConnected && alert != null && !PermissionChecks.isGranted(alert.getStatus())) {
                // The same card layout as above, but its content is PermissionRationaleCard(1,
                // alert).
                Components.card(PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), outerPadding, 4), null, Components.cardColors(ColorOps.withAlpha(AppColors.accentColor, 0.15F), composer), null, null, LambdaFactory.rememberLambda(1754179247, new PermissionRationaleCard(1, alert), composer), composer, 196614, 26);
            }
            composer.endGroup(false);
            float smallGap = 8;
            // Button row
            ElementModifier rowModifier = PaddingKt.padding(modifierCompanion, smallGap);
            // The button row places children 8 apart, centred vertically, inside 8 padding on
            // every side.
            RowPolicy rowPolicy = RowPolicies.row(new SpacedAligned(smallGap), Alignments.CENTER_VERTICALLY, composer, 54);
            int rowKeyHash = composer.compoundKeyHash;
            ComposerLocalMap rowLocals = composer.currentLocals();
            ElementModifier rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(rowPolicy, setMeasurePolicy, composer);
            ComposeHelpers.set(rowLocals, setLocals, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                CompositionHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            ComposeHelpers.set(rowMaterialized, setModifier, composer);
            composer.startReplaceGroup(1783542021);
            SnapshotMutableState expandedState = this.$expandedState;
            boolean expandedChanged = composer.changed(expandedState);
            TrackerViewModel listener = this.$listener;
            // Non-short-circuit | is used so that every changed call runs on each pass. Each call
            // reads and updates its own composer slot, and skipping one would shift the slots of
            // the ones after it.
            boolean invalid = expandedChanged | composer.changedInstance(listener) | composer.changed(isConnected) | composer.changed(onClose);
            MutablePermissionState warning = this.$warning;
            boolean invalid2 = invalid | composer.changed(warning) | composer.changed(alert);
            app.functions.LazyListFunction callback = this.$callback;
            boolean invalid3 = invalid2 | composer.changed(callback);
            Object trackingSlot = composer.rememberedValue();
            // ComposerConstants.EMPTY marks a slot that was never written. A slot equal to it means this group is
            // being composed for the first time.
            RuntimeMarker empty = ComposerConstants.EMPTY;
            // The tracking action is rebuilt when any of the seven checked inputs changes, or on
            // first composition; otherwise the cached instance from the slot is reused.
            if (invalid3 || trackingSlot == empty) {
                trackingSlot = new StartStopTrackingAction(callback, listener, isConnected, onClose, warning, alert, expandedState, this.$pauseState);
                composer.updateRememberedValue(trackingSlot);
            }
            kotlin.jvm.functions.Function0 onTrackingClick = (kotlin.jvm.functions.Function0) trackingSlot;
            composer.endGroup(false);
            PaddingValuesImpl buttonDefaults = ButtonDefaults.CONTENT_PADDING;
            // The button colour follows expandedState: activeColor when it holds true,
            // inactiveColor when false. The label content is remembered under its own fixed key.
            Components.button(onTrackingClick, null, false, null, ButtonDefaults.buttonColors(((Boolean) expandedState.getValue()).booleanValue() ? AppColors.activeColor : AppColors.inactiveColor, composer), null, null, null, null, LambdaFactory.rememberLambda(1283136959, new TrackingButtonContent(expandedState, 1), composer), composer, 805306368, 494);
            composer.startReplaceGroup(1783589543);
            boolean callbackChanged = composer.changed(callback);
            Object pinSlot = composer.rememberedValue();
            // The pin action depends only on callback for rebuilding, even though it also captures
            // dismissState.
            if (callbackChanged || pinSlot == empty) {
                pinSlot = new PinMenuAction(callback, this.$dismissState, 3);
                composer.updateRememberedValue(pinSlot);
            }
            kotlin.jvm.functions.Function0 onPinClick = (kotlin.jvm.functions.Function0) pinSlot;
            composer.endGroup(false);
            SnapshotMutableState statusText = this.$statusText;
            RestartableLambda statusContent = LambdaFactory.rememberLambda(1727334337, new TrackingButtonContent(statusText, 2), composer);
            // statusText is kept under a second name so the bottom status bar can read the same
            // state after the row closes.
            ValueHolder statusState = statusText;
            Components.outlinedButton(onPinClick, null, false, null, null, null, null, null, null, statusContent, composer, 805306368);
            // Closes the button row node opened above; the matching start is the third
            // startReusableNode.
            composer.endGroup(true);
            SnapshotMutableState sensorState = this.$sensorData;
            // The location and format are read once here for the card. The readouts below read
            // sensorState again, each through its own getValue call.
            LocationData locationData = (LocationData) sensorState.getValue();
            CoordinateFormat coordinateFormat = (CoordinateFormat) this.$settings.getValue();
            composer.startReplaceGroup(-1984710337);
            boolean listenerChanged = composer.changedInstance(listener);
            Object coordinatesSlot = composer.rememberedValue();
            if (listenerChanged || coordinatesSlot == empty) {
                // The four SettingsToggleAction handlers differ only in their index: 0 for
                // coordinates, 1 heading, 2 compass, 3 speed. Each is rebuilt only when the
                // listener instance changes.
                coordinatesSlot = new SettingsToggleAction(listener, 0);
                composer.updateRememberedValue(coordinatesSlot);
            }
            kotlin.jvm.functions.Function0 onCoordinatesClick = (kotlin.jvm.functions.Function0) coordinatesSlot;
            composer.endGroup(false);
            LocationComposables.coordinatesCard(locationData, coordinateFormat, onCoordinatesClick, composer, 0);
            // Heading, compass and speed readouts
            ElementModifier readoutsModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), outerPadding, 0.0F, 2);
            float tinyGap = 4;
            RowPolicy readoutsPolicy = RowPolicies.row(new SpacedAligned(tinyGap), Alignments.TOP, composer, 6);
            int readoutsKeyHash = composer.compoundKeyHash;
            ComposerLocalMap readoutsLocals = composer.currentLocals();
            ElementModifier readoutsMaterialized = ModifierMaterializer.materialize(readoutsModifier, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(readoutsPolicy, setMeasurePolicy, composer);
            ComposeHelpers.set(readoutsLocals, setLocals, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), readoutsKeyHash)) {
                CompositionHelpers.updateCompositeKeyHash(readoutsKeyHash, composer, readoutsKeyHash, setKeyHash);
            }
            ComposeHelpers.set(readoutsMaterialized, setModifier, composer);
            ValueHolder headingRef = this.$headingRef;
            // The unit text wraps the channel label, so a label "X" gives "(°X)".
            String headingUnit = "(°" + ((ChannelCode) headingRef.getValue()).label + ")";
            boolean hasFix = ((LocationData) sensorState.getValue()).isValid;
            ChannelCode trueNorth = ChannelCode.TN;
            // With a valid fix, trueHeading is used when the heading channel is TN and
            // magneticHeading otherwise, formatted with no decimals plus a degree sign. For
            // example, 123.6 gives "124°". Without a fix the value shows "--".
            String headingValue = hasFix
                    ? String.format("%.0f\u00b0",
                    Arrays.copyOf(new Object[]{Float.valueOf((ChannelCode) headingRef.getValue() == trueNorth ? ((LocationData) sensorState.getValue()).trueHeading
                    : ((LocationData) sensorState.getValue()).magneticHeading)}, 1)) : "--";
            // Each readout has a row weight, so the three readouts share the row width.
            ElementModifier headingModifier = RowScopeInstance.weight();
            composer.startReplaceGroup(1783626234);
            boolean headingChanged = composer.changedInstance(listener);
            Object headingSlot = composer.rememberedValue();
            if (headingChanged || headingSlot == empty) {
                headingSlot = new SettingsToggleAction(listener, 1);
                composer.updateRememberedValue(headingSlot);
            }
            kotlin.jvm.functions.Function0 onHeadingClick = (kotlin.jvm.functions.Function0) headingSlot;
            composer.endGroup(false);
            LocationComposables.valueRow("Heading", headingUnit, headingValue, headingModifier, onHeadingClick, composer, 6);
            ValueHolder compassRef = this.$compassRef;
            String compassUnit = "(°" + ((ChannelCode) compassRef.getValue()).label + ")";
            // Built the same way as the heading value, but the true or magnetic choice follows
            // compassRef instead of headingRef.
            String compassValue = ((LocationData) sensorState.getValue()).isValid
                    ? String.format("%.0f\u00b0",
                    Arrays.copyOf(new Object[]{Float.valueOf((ChannelCode) compassRef.getValue() == trueNorth ? ((LocationData) sensorState.getValue()).trueHeading
                    : ((LocationData) sensorState.getValue()).magneticHeading)}, 1)) : "--";
            ElementModifier compassModifier = RowScopeInstance.weight();
            composer.startReplaceGroup(1783644410);
            boolean compassChanged = composer.changedInstance(listener);
            Object compassSlot = composer.rememberedValue();
            if (compassChanged || compassSlot == empty) {
                compassSlot = new SettingsToggleAction(listener, 2);
                composer.updateRememberedValue(compassSlot);
            }
            kotlin.jvm.functions.Function0 onCompassClick = (kotlin.jvm.functions.Function0) compassSlot;
            composer.endGroup(false);
            LocationComposables.valueRow("Compass", compassUnit, compassValue, compassModifier, onCompassClick, composer, 6);
            ValueHolder speedRef = this.$speedRef;
            String speedUnit = "(" + ((DistanceUnit) speedRef.getValue()).label + ")";
            String speedValue;
            // Speed is shown only with a valid fix; otherwise "--".
            if (((LocationData) sensorState.getValue()).isValid) {
                float speed = ((LocationData) sensorState.getValue()).speed;
                DistanceUnit selectedUnit = (DistanceUnit) speedRef.getValue();
                // The conversion depends on DistanceUnit declaration order. Ordinal 0 keeps metres
                // per second, 1 multiplies by 3.6, 2 by 3.28084 and 3 by 2.23694. Any other
                // ordinal throws NoWhenBranchMatchedException, so adding or reordering constants changes or breaks the
                // shown speed.
                int ordinal = selectedUnit.ordinal();
                double converted;
                // Convert metres per second to the selected unit
                if (ordinal != 0) {
                    double base;
                    double factor;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                            base = speed;
                            factor = 2.23694;
                        } else {
                            base = speed;
                            factor = 3.28084;
                        }
                    } else {
                        base = speed;
                        factor = 3.6;
                    }
                    converted = base * factor;
                } else {
                    converted = speed;
                }
                // Negative results show "0", and anything else is rounded to a whole number. For
                // example, 10 m/s at ordinal 1 gives 36.0, shown as "36"; at ordinal 3 it gives
                // 22.3694, shown as "22".
                speedValue = converted < 0.0 ? "0" : String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(converted)}, 1));
            } else {
                speedValue = "--";
            }
            ElementModifier speedModifier = RowScopeInstance.weight();
            composer.startReplaceGroup(1783658999);
            boolean speedChanged = composer.changedInstance(listener);
            Object speedSlot = composer.rememberedValue();
            if (speedChanged || speedSlot == empty) {
                speedSlot = new SettingsToggleAction(listener, 3);
                composer.updateRememberedValue(speedSlot);
            }
            kotlin.jvm.functions.Function0 onSpeedClick = (kotlin.jvm.functions.Function0) speedSlot;
            composer.endGroup(false);
            LocationComposables.valueRow("Speed", speedUnit, speedValue, speedModifier, onSpeedClick, composer, 6);
            // Closes the readouts row node.
            composer.endGroup(true);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LOCAL_CONTEXT);
            composer.startReplaceGroup(-1984645499);
            // The map view, overlay and initialised-flag states are created only while their slots
            // are empty. They therefore persist across recompositions, are never rebuilt from new
            // inputs, and use structural equality for change detection.
            Object mapViewSlot = composer.rememberedValue();
            RuntimeMarker policy = RuntimeMarker.STRUCTURAL_EQUALITY;
            if (mapViewSlot == empty) {
                mapViewSlot = ComposeHelpers.mutableStateOf(null, policy);
                composer.updateRememberedValue(mapViewSlot);
            }
            SnapshotMutableState mapViewState = (SnapshotMutableState) mapViewSlot;
            Object overlaySlot = ComposeHelpers.nextReplaceGroup(composer, false, -1984643068);
            if (overlaySlot == empty) {
                overlaySlot = ComposeHelpers.mutableStateOf(null, policy);
                composer.updateRememberedValue(overlaySlot);
            }
            SnapshotMutableState overlayState = (SnapshotMutableState) overlaySlot;
            Object initializedSlot = ComposeHelpers.nextReplaceGroup(composer, false, -1984640484);
            if (initializedSlot == empty) {
                // The initialised flag starts as false and is handed only to the map updater
                // below.
                initializedSlot = ComposeHelpers.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(initializedSlot);
            }
            SnapshotMutableState initializedState = (SnapshotMutableState) initializedSlot;
            composer.endGroup(false);
            // Latitude and longitude are boxed Doubles read from the current LocationData; they
            // are the keys passed to the map effect below.
            Double latitude = ((LocationData) sensorState.getValue()).latitude;
            Double longitude = ((LocationData) sensorState.getValue()).longitude;
            composer.startReplaceGroup(-1984633893);
            // Here changed compares the state objects themselves, not their current values, so a
            // new LocationData value alone does not rebuild the updater; it reaches the effect
            // through the coordinate keys.
            boolean mapKeysChanged = composer.changed(sensorState) | composer.changed(titleState);
            Object updaterSlot = composer.rememberedValue();
            if (mapKeysChanged || updaterSlot == empty) {
                // The updater shares mapViewState with the view factory below, which links the map
                // view that is created to the overlay work.
                updaterSlot = new MapOverlayUpdater(mapViewState, overlayState, sensorState, titleState, initializedState, null);
                composer.updateRememberedValue(updaterSlot);
            }
            kotlin.jvm.functions.Function2 mapUpdate = (kotlin.jvm.functions.Function2) updaterSlot;
            composer.endGroup(false);
            ComposeHelpers.launchedEffect(latitude, longitude, mapUpdate, composer);
            // Bordered map box
            ElementModifier mapModifier = MapOverlayUpdaterKt.mapFrame(PaddingKt.padding(ColumnScopeInstance.weight(SizeKt.fillMaxWidth(modifierCompanion,
                    1.0F)), outerPadding));
            long borderColor = AppColors.borderColor;
            MergedLambda borderShape = Shapes.RECTANGLE;
            SolidColor borderBrush = new SolidColor(borderColor);
            ElementModifier borderedMap = mapModifier.then(new BorderModifierNodeElement(1, borderBrush, borderShape));
            MeasurePolicy mapPolicy = BoxPolicies.box(topStart, false);
            int mapKeyHash = composer.compoundKeyHash;
            ComposerLocalMap mapLocals = composer.currentLocals();
            ElementModifier mapMaterialized = ModifierMaterializer.materialize(borderedMap, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(mapPolicy, setMeasurePolicy, composer);
            ComposeHelpers.set(mapLocals, setLocals, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), mapKeyHash)) {
                CompositionHelpers.updateCompositeKeyHash(mapKeyHash, composer, mapKeyHash, setKeyHash);
            }
            ComposeHelpers.set(mapMaterialized, setModifier, composer);
            composer.startReplaceGroup(1783723863);
            Object factorySlot = composer.rememberedValue();
            if (factorySlot == empty) {
                // The view factory is created once, because its slot is only checked for being
                // empty, and it captures mapViewState.
                factorySlot = new StateSetter(mapViewState, 9);
                composer.updateRememberedValue(factorySlot);
            }
            app.functions.LazyListFunction mapFactory = (app.functions.LazyListFunction) factorySlot;
            composer.endGroup(false);
            // The platform view fills the bordered map box.
            AndroidViewKt.AndroidView(mapFactory, fillMaxSize, null, composer, 54);
            // The first endGroup(true) closes the map box and the second closes the main column;
            // after them, children are placed back in the root box.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.startReplaceGroup(544280588);
            // The banner is top-centred with 8 top padding, 60% of the box width, white 16sp text
            // on a rounded activeColor background, and padded 16 by 10. Its replace group closes
            // even when the banner is not drawn.
            if ((Boolean) this.$sosActive.getValue()) {
                long sosTextColor = ColorOps.WHITE;
                long sosSize = TextUnits.sp(16);
                Texts.text("SOS ACTIVATED",
                        PaddingKt.padding(FoundationModifiers.background(SizeKt.fillMaxWidth(PaddingKt.padding(boxScope.align(modifierCompanion,
                        Alignments.TOP_CENTER), 0.0F, smallGap, 0.0F, 0.0F, 13), 0.6F), AppColors.activeColor, RoundedCornerShape.of(smallGap)), 16, outerPadding), sosTextColor, sosSize, null, fontWeight,
                        null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 130512);
            }
            composer.endGroup(false);
            // Bottom status column
            ElementModifier bottomAligned = boxScope.align(modifierCompanion, Alignments.BOTTOM_CENTER);
            float edgePadding = 16;
            ElementModifier bottomModifier = PaddingKt.padding(bottomAligned, edgePadding);
            ColumnPolicy bottomPolicy = ColumnPolicies.column(Alignments.CENTER_HORIZONTALLY, composer, 48);
            int bottomKeyHash = composer.compoundKeyHash;
            ComposerLocalMap bottomLocals = composer.currentLocals();
            ElementModifier bottomMaterialized = ModifierMaterializer.materialize(bottomModifier, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(bottomPolicy, setMeasurePolicy, composer);
            ComposeHelpers.set(bottomLocals, setLocals, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), bottomKeyHash)) {
                CompositionHelpers.updateCompositeKeyHash(bottomKeyHash, composer, bottomKeyHash, setKeyHash);
            }
            ComposeHelpers.set(bottomMaterialized, setModifier, composer);
            composer.startReplaceGroup(-1984518724);
            // The paused flag starts as false and lives only in this slot. Within this code, only
            // PauseEffectBlock receives it.
            Object pausedSlot = composer.rememberedValue();
            if (pausedSlot == empty) {
                pausedSlot = ComposeHelpers.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(pausedSlot);
            }
            SnapshotMutableState pausedState = (SnapshotMutableState) pausedSlot;
            composer.endGroup(false);
            composer.startReplaceGroup(-1984516259);
            boolean pauseListenerChanged = composer.changedInstance(listener);
            Object pauseSlot = composer.rememberedValue();
            if (pauseListenerChanged || pauseSlot == empty) {
                // The pause effect captures the listener and the paused flag, and is rebuilt only
                // when the listener instance changes.
                pauseSlot = new PauseEffectBlock(listener, pausedState, null);
                composer.updateRememberedValue(pauseSlot);
            }
            kotlin.jvm.functions.Function2 pauseEffect = (kotlin.jvm.functions.Function2) pauseSlot;
            composer.endGroup(false);
            // The key is always Unit, so only the effect block itself can vary between runs.
            ComposeHelpers.launchedEffect(unit, pauseEffect, composer);
            composer.startReplaceGroup(-1984509117);
            // While paused, a banner with a 4-high spacer sits above the status bar. The banner
            // uses accent-coloured 14sp text on the overlay colour at 90% alpha.
            if ((Boolean) pausedState.getValue()) {
                long pausedColor = AppColors.accentColor;
                long pausedSize = TextUnits.sp(14);
                Texts.text("PAUSED — ATAK OPEN",
                        PaddingKt.padding(FoundationModifiers.background(modifierCompanion,
                        ColorOps.withAlpha(AppColors.overlayColor, 0.9F), RoundedCornerShape.of(smallGap)), 12, 6), pausedColor, pausedSize, null, fontWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 200070, 0, 131024);
                SpacerKt.spacer(SizeKt.height(modifierCompanion, tinyGap), composer);
            }
            composer.endGroup(false);
            // The status bar receives the status text, the connection state and the tile layer id
            // converted to a long.
            LocationComposables.statusBar((String) statusState.getValue(), (ConnectionState) this.$mapState.getValue(), ((Number) this.$tileLayerId.getValue()).longValue(), composer, 3072);
            // Closes the bottom status column.
            composer.endGroup(true);
            // Footer link
            ActivityContext uriHandler = (ActivityContext) composer.consume(CompositionLocalsKt.LOCAL_URI_HANDLER);
            long footerColor = AppColors.footerTextColor;
            long footerSize = TextUnits.sp(11);
            // The footer is anchored to the bottom start of the root box, inset by 16, with a
            // rounded overlay background at 90% alpha.
            ElementModifier footerModifier = FoundationModifiers.background(PaddingKt.padding(boxScope.align(modifierCompanion, Alignments.BOTTOM_START),
                    edgePadding), ColorOps.withAlpha(AppColors.overlayColor, 0.9F), RoundedCornerShape.of(5));
            composer.startReplaceGroup(544359817);
            boolean uriHandlerChanged = composer.changedInstance(uriHandler);
            Object linkSlot = composer.rememberedValue();
            if (uriHandlerChanged || linkSlot == empty) {
                linkSlot = new SecurityTask(2, uriHandler);
                composer.updateRememberedValue(linkSlot);
            }
            kotlin.jvm.functions.Function0 onFooterClick = (kotlin.jvm.functions.Function0) linkSlot;
            composer.endGroup(false);
            // The footer text is 11sp in footerColor and made clickable with the cached action,
            // with padding of 8 by 4 inside the clickable area.
            Texts.text("Powered by Acme",
                    PaddingKt.padding(FoundationModifiers.clickable(footerModifier, false, null, onFooterClick,
                    7), smallGap, tinyGap), footerColor, footerSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462,
                    0, 131056);
            // Closes the root box, which balances the first startReusableNode of this pass.
            composer.endGroup(true);
        }
        return unit;
    }
}
