package app.compass.ui;

import app.settings.DistanceUnit;
import app.settings.LocationData;
import app.settings.ChannelCode;
import app.settings.ConnectionState;
import app.settings.CoordinateFormat;

import J0.K_2;
import J0.Q_2;

import app.emergency.TrackerViewModel;

import app.components.MapOverlayUpdaterKt;
import app.components.TextUtils;
import app.location.ui.LocationComposables;

import app.scanner.TrackingButtonContent;
import app.ui.screen.StateSetter;
import app.tls.SecurityTask;
import app.theme.AppColors;

import Y0.F_2;

import Z.O_2;
import Z.P_2;
import Z.V_2;
import Z.W_2;

import android.content.Context;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.S_2;

import b1.p0_2;

import java.util.Arrays;

import n0.D0_2;
import n0.I2_2;

import q0.K0_2;
import q0.U_2;
import q0.e0_2;
import kotlin.NoWhenBranchMatchedException;
import lambdas.MergedLambda;

/**
 * Composable body for the compass screen, called with the scaffold padding, the composer and
 * change flags. It reads the U_2 fields through getValue() each time it runs and holds the
 * callbacks for the click handlers it builds.
 */
public final class CompassScreen implements kotlin.jvm.functions.Function3 {
    public final boolean $isConnected;
    public final n2.f_2 $alert;
    public final TrackerViewModel $listener;
    public final U_2 $sensorData;
    public final U_2 $title;
    public final n2.c_2 $onClose;
    public final U_2 $expandedState;
    public final n2.f_2 $warning;
    public final app.functions.LazyListFunction $callback;
    public final U_2 $pauseState;
    public final U_2 $dismissState;
    public final U_2 $statusText;
    public final U_2 $settings;
    public final U_2 $headingRef;
    public final U_2 $compassRef;
    public final U_2 $speedRef;
    public final U_2 $sosActive;
    public final U_2 $mapState;
    public final U_2 $tileLayerId;

    public CompassScreen(boolean isConnected, n2.f_2 alert, TrackerViewModel listener, U_2 sensorData, U_2 title, n2.c_2 onClose, U_2 expandedState, n2.f_2 warning, app.functions.LazyListFunction callback, U_2 pauseState, U_2 dismissState, U_2 statusText, U_2 settings, U_2 headingRef, U_2 compassRef, U_2 speedRef, U_2 sosActive, U_2 mapState, U_2 tileLayerId) {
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
     * Inside the padding it lays out a root box. The box holds a main column (title, banners,
     * buttons, coordinates, readouts, map), the SOS label, a bottom status column and a footer
     * link. It always returns unit.
     */
    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        O_2 padding = (O_2) paddingArg;
        q0.o_2 composer = (q0.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Bits 2 and 4 say whether padding changed. If the caller left them unset (changed & 6 ==
        // 0), they are filled from composer.f(padding), with 4 for changed and 2 for unchanged.
        // After masking with 0x13, the value equals 18 only when padding is marked unchanged and
        // bit 16 is set with bit 1 clear.
        int dirty = ((changed & 6) == 0 ? changed | (composer.f(padding) ? 4 : 2) : changed) & 0x13;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Only in that case, and only if the composer allows skipping, is the whole body skipped
        // and the previous output reused. Every other case runs the full body.
        if (dirty == 18 && composer.x()) {
            composer.L();
        } else {
            C0.n_2 modifierCompanion = C0.n_2.a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            C0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.e(fillMaxSize, padding);
            C0.i_2 topStart = C0.b_2.a;
            // Root box
            F_2 boxPolicy = Z.r_2.e(topStart, false);
            int boxKeyHash = composer.P;
            e0_2 boxLocals = composer.m();
            C0.q_2 boxModifier = C0.a_2.d(paddedModifier, composer);
            a1.n_2 nodeFactory = a1.i_2.b;
            // Every layout node follows the same order. Start the node, then create it when the
            // composer is inserting (O) or reuse the existing one. Then set the measure policy,
            // the composition locals, the key hash and finally the modifier. Each start is closed
            // by a later p(true), and removing or reordering one unbalances the node tree.
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            a1.h setMeasurePolicy = a1.i_2.e;
            q0.d_2.R(boxPolicy, setMeasurePolicy, composer);
            a1.h setLocals = a1.i_2.d;
            q0.d_2.R(boxLocals, setLocals, composer);
            a1.h setKeyHash = a1.i_2.f;
            // The key hash is written only on insert or when the stored value differs.
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), boxKeyHash)) {
                A.f_2.v(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            a1.h setModifier = a1.i_2.c;
            q0.d_2.R(boxModifier, setModifier, composer);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            C0.g_2 centerHorizontally = C0.b_2.p;
            Z.d_2 topArrangement = Z.m_2.a;
            // Main column
            Z.x_2 columnPolicy = Z.v.a(centerHorizontally, composer, 48);
            int columnKeyHash = composer.P;
            e0_2 columnLocals = composer.m();
            C0.q_2 columnModifier = C0.a_2.d(fillMaxSize, composer);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            q0.d_2.R(columnPolicy, setMeasurePolicy, composer);
            q0.d_2.R(columnLocals, setLocals, composer);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), columnKeyHash)) {
                A.f_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            q0.d_2.R(columnModifier, setModifier, composer);
            U_2 titleState = this.$title;
            String title = (String) titleState.getValue();
            long titleColor = AppColors.titleColor;
            o1.k_2 fontWeight = o1.k_2.e;
            long titleSize = W2.s_2.b(18);
            float outerPadding = 10;
            I2_2.b(title, androidx.compose.foundation.layout.a_2.i(modifierCompanion, 0.0F, outerPadding, 0.0F, 0.0F, 13), titleColor, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
            // Each Q(key) opens a group that p(false) closes. The keys are fixed per call site, so
            // conditional content keeps stable slots. The p(false) must run even when the guarded
            // content is skipped.
            composer.Q(-1984870155);
            n2.c_2 onClose = this.$onClose;
            boolean isConnected = this.$isConnected;
            // When not connected, the rationale card is shown with onClose. When connected, the
            // alert card shows only if alert is non-null and its text is not blank. The two
            // conditions exclude each other, so at most one card shows.
            if (!isConnected) {
                D0_2.c(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0F), outerPadding, 4), null, D0_2.j(J0.v.b(AppColors.accentColor, 0.15F), composer), null, null, y0.f_2.b(1590617144, new PermissionRationaleCard(0, onClose), composer), composer, 196614, 26);
            }
            composer.p(false);
            composer.Q(-1984827281);
            n2.f_2 alert = this.$alert;
            if (isConnected && alert != null && !TextUtils.isBlank(alert.b())) {
                D0_2.c(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0F), outerPadding, 4), null, D0_2.j(J0.v.b(AppColors.accentColor, 0.15F), composer), null, null, y0.f_2.b(1754179247, new PermissionRationaleCard(1, alert), composer), composer, 196614, 26);
            }
            composer.p(false);
            float smallGap = 8;
            // Button row
            C0.q_2 rowModifier = androidx.compose.foundation.layout.a_2.f(modifierCompanion, smallGap);
            V_2 rowPolicy = Z.U_2.a(new Z.j_2(smallGap), C0.b_2.l, composer, 54);
            int rowKeyHash = composer.P;
            e0_2 rowLocals = composer.m();
            C0.q_2 rowMaterialized = C0.a_2.d(rowModifier, composer);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            q0.d_2.R(rowPolicy, setMeasurePolicy, composer);
            q0.d_2.R(rowLocals, setLocals, composer);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), rowKeyHash)) {
                A.f_2.v(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            q0.d_2.R(rowMaterialized, setModifier, composer);
            composer.Q(1783542021);
            U_2 expandedState = this.$expandedState;
            boolean expandedChanged = composer.f(expandedState);
            TrackerViewModel listener = this.$listener;
            // Bitwise | is used instead of || so every composer check runs on each pass. Each
            // check reads a slot, and short-circuiting would shift the slots read after it. The
            // tracking action is rebuilt when any checked value changes; otherwise the remembered
            // instance is reused.
            boolean invalid = expandedChanged | composer.h(listener) | composer.g(isConnected) | composer.f(onClose);
            n2.f_2 warning = this.$warning;
            boolean invalid2 = invalid | composer.f(warning) | composer.f(alert);
            app.functions.LazyListFunction callback = this.$callback;
            boolean invalid3 = invalid2 | composer.f(callback);
            Object trackingSlot = composer.G();
            // q0.l_2.a marks a slot that was never written. A slot equal to it means this group is
            // being composed for the first time.
            q0.O_2 empty = q0.l_2.a;
            if (invalid3 || trackingSlot == empty) {
                trackingSlot = new StartStopTrackingAction(callback, listener, isConnected, onClose, warning, alert, expandedState, this.$pauseState);
                composer.a0(trackingSlot);
            }
            kotlin.jvm.functions.Function0 onTrackingClick = (kotlin.jvm.functions.Function0) trackingSlot;
            composer.p(false);
            P_2 buttonDefaults = n0.x_2.a;
            // The button colour follows expandedState: activeColor when true, inactiveColor when
            // false.
            D0_2.b(onTrackingClick, null, false, null, n0.x_2.a(((Boolean) expandedState.getValue()).booleanValue() ? AppColors.activeColor : AppColors.inactiveColor, composer), null, null, null, null, y0.f_2.b(1283136959, new TrackingButtonContent(expandedState, 1), composer), composer, 805306368, 494);
            composer.Q(1783589543);
            boolean callbackChanged = composer.f(callback);
            Object pinSlot = composer.G();
            if (callbackChanged || pinSlot == empty) {
                pinSlot = new PinMenuAction(callback, this.$dismissState, 3);
                composer.a0(pinSlot);
            }
            kotlin.jvm.functions.Function0 onPinClick = (kotlin.jvm.functions.Function0) pinSlot;
            composer.p(false);
            U_2 statusText = this.$statusText;
            y0.a_2 statusContent = y0.f_2.b(1727334337, new TrackingButtonContent(statusText, 2), composer);
            // statusState is the same state object as statusText. Its value is read again for the
            // status bar near the bottom.
            K0_2 statusState = statusText;
            D0_2.g(onPinClick, null, false, null, null, null, null, null, null, statusContent, composer, 805306368);
            composer.p(true);
            U_2 sensorState = this.$sensorData;
            LocationData locationData = (LocationData) sensorState.getValue();
            CoordinateFormat coordinateFormat = (CoordinateFormat) this.$settings.getValue();
            composer.Q(-1984710337);
            boolean listenerChanged = composer.h(listener);
            Object coordinatesSlot = composer.G();
            if (listenerChanged || coordinatesSlot == empty) {
                // Each readout passes its own index to SettingsToggleAction: 0 for coordinates, 1
                // for heading, 2 for compass and 3 for speed. All four are rebuilt only when
                // listener changes.
                coordinatesSlot = new SettingsToggleAction(listener, 0);
                composer.a0(coordinatesSlot);
            }
            kotlin.jvm.functions.Function0 onCoordinatesClick = (kotlin.jvm.functions.Function0) coordinatesSlot;
            composer.p(false);
            LocationComposables.coordinatesCard(locationData, coordinateFormat, onCoordinatesClick, composer, 0);
            // Heading, compass and speed readouts
            C0.q_2 readoutsModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0F), outerPadding, 0.0F, 2);
            float tinyGap = 4;
            V_2 readoutsPolicy = Z.U_2.a(new Z.j_2(tinyGap), C0.b_2.k, composer, 6);
            int readoutsKeyHash = composer.P;
            e0_2 readoutsLocals = composer.m();
            C0.q_2 readoutsMaterialized = C0.a_2.d(readoutsModifier, composer);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            q0.d_2.R(readoutsPolicy, setMeasurePolicy, composer);
            q0.d_2.R(readoutsLocals, setLocals, composer);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), readoutsKeyHash)) {
                A.f_2.v(readoutsKeyHash, composer, readoutsKeyHash, setKeyHash);
            }
            q0.d_2.R(readoutsMaterialized, setModifier, composer);
            K0_2 headingRef = this.$headingRef;
            // The unit label is "(°" + the code's label + ")". For example, label "TN" gives
            // "(°TN)".
            String headingUnit = A.f_2.A("(°", ((ChannelCode) headingRef.getValue()).label, ")");
            boolean hasFix = ((LocationData) sensorState.getValue()).isValid;
            ChannelCode trueNorth = ChannelCode.TN;
            // Only ChannelCode.TN picks trueHeading; every other code shows magneticHeading.
            // Without a fix the value is "--". "%.0f" rounds to whole degrees, so 123.6 gives
            // "124°".
            String headingValue = hasFix
                    ? String.format("%.0f\u00b0",
                    Arrays.copyOf(new Object[]{Float.valueOf((ChannelCode) headingRef.getValue() == trueNorth ? ((LocationData) sensorState.getValue()).trueHeading
                    : ((LocationData) sensorState.getValue()).magneticHeading)}, 1)) : "--";
            C0.q_2 headingModifier = W_2.a();
            composer.Q(1783626234);
            boolean headingChanged = composer.h(listener);
            Object headingSlot = composer.G();
            if (headingChanged || headingSlot == empty) {
                headingSlot = new SettingsToggleAction(listener, 1);
                composer.a0(headingSlot);
            }
            kotlin.jvm.functions.Function0 onHeadingClick = (kotlin.jvm.functions.Function0) headingSlot;
            composer.p(false);
            LocationComposables.valueRow("Heading", headingUnit, headingValue, headingModifier, onHeadingClick, composer, 6);
            K0_2 compassRef = this.$compassRef;
            String compassUnit = A.f_2.A("(°", ((ChannelCode) compassRef.getValue()).label, ")");
            // This follows the same rule as the heading row but is driven by compassRef, so the
            // two rows can show different references.
            String compassValue = ((LocationData) sensorState.getValue()).isValid
                    ? String.format("%.0f\u00b0",
                    Arrays.copyOf(new Object[]{Float.valueOf((ChannelCode) compassRef.getValue() == trueNorth ? ((LocationData) sensorState.getValue()).trueHeading
                    : ((LocationData) sensorState.getValue()).magneticHeading)}, 1)) : "--";
            C0.q_2 compassModifier = W_2.a();
            composer.Q(1783644410);
            boolean compassChanged = composer.h(listener);
            Object compassSlot = composer.G();
            if (compassChanged || compassSlot == empty) {
                compassSlot = new SettingsToggleAction(listener, 2);
                composer.a0(compassSlot);
            }
            kotlin.jvm.functions.Function0 onCompassClick = (kotlin.jvm.functions.Function0) compassSlot;
            composer.p(false);
            LocationComposables.valueRow("Compass", compassUnit, compassValue, compassModifier, onCompassClick, composer, 6);
            K0_2 speedRef = this.$speedRef;
            String speedUnit = A.f_2.A("(", ((DistanceUnit) speedRef.getValue()).label, ")");
            String speedValue;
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
                    // For example, 10 m/s shows 36 with 3.6, 33 with 3.28084 (32.8) and 22 with
                    // 2.23694 (22.4).
                    converted = base * factor;
                } else {
                    converted = speed;
                }
                // Negative results show "0" instead of a signed value. String.format uses the
                // default locale.
                speedValue = converted < 0.0 ? "0" : String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(converted)}, 1));
            } else {
                speedValue = "--";
            }
            C0.q_2 speedModifier = W_2.a();
            composer.Q(1783658999);
            boolean speedChanged = composer.h(listener);
            Object speedSlot = composer.G();
            if (speedChanged || speedSlot == empty) {
                speedSlot = new SettingsToggleAction(listener, 3);
                composer.a0(speedSlot);
            }
            kotlin.jvm.functions.Function0 onSpeedClick = (kotlin.jvm.functions.Function0) speedSlot;
            composer.p(false);
            LocationComposables.valueRow("Speed", speedUnit, speedValue, speedModifier, onSpeedClick, composer, 6);
            composer.p(true);
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            composer.Q(-1984645499);
            Object mapViewSlot = composer.G();
            q0.O_2 policy = q0.O_2.f;
            // The map view, overlay and initialized flag are remembered with no keys. They are
            // created once, survive recomposition, and the initialized flag starts false.
            if (mapViewSlot == empty) {
                mapViewSlot = q0.d_2.K(null, policy);
                composer.a0(mapViewSlot);
            }
            U_2 mapViewState = (U_2) mapViewSlot;
            Object overlaySlot = S_2.e(composer, false, -1984643068);
            if (overlaySlot == empty) {
                overlaySlot = q0.d_2.K(null, policy);
                composer.a0(overlaySlot);
            }
            U_2 overlayState = (U_2) overlaySlot;
            Object initializedSlot = S_2.e(composer, false, -1984640484);
            if (initializedSlot == empty) {
                initializedSlot = q0.d_2.K(Boolean.FALSE, policy);
                composer.a0(initializedSlot);
            }
            U_2 initializedState = (U_2) initializedSlot;
            composer.p(false);
            Double latitude = ((LocationData) sensorState.getValue()).latitude;
            Double longitude = ((LocationData) sensorState.getValue()).longitude;
            composer.Q(-1984633893);
            // The updater is rebuilt only when the sensor or title state object itself changes,
            // not when their values change.
            boolean mapKeysChanged = composer.f(sensorState) | composer.f(titleState);
            Object updaterSlot = composer.G();
            if (mapKeysChanged || updaterSlot == empty) {
                updaterSlot = new MapOverlayUpdater(mapViewState, overlayState, sensorState, titleState, initializedState, null);
                composer.a0(updaterSlot);
            }
            kotlin.jvm.functions.Function2 mapUpdate = (kotlin.jvm.functions.Function2) updaterSlot;
            composer.p(false);
            // latitude and longitude are boxed Doubles and are passed as they are, so they may be
            // null.
            q0.d_2.e(latitude, longitude, mapUpdate, composer);
            // Bordered map box
            C0.q_2 mapModifier = MapOverlayUpdaterKt.mapFrame(androidx.compose.foundation.layout.a_2.f(Z.y_2.b(androidx.compose.foundation.layout.c_2.c(modifierCompanion,
                    1.0F)), outerPadding));
            long borderColor = AppColors.borderColor;
            MergedLambda borderShape = K_2.a;
            Q_2 borderBrush = new Q_2(borderColor);
            C0.q_2 borderedMap = mapModifier.f(new BorderModifierNodeElement(1, borderBrush, borderShape));
            F_2 mapPolicy = Z.r_2.e(topStart, false);
            int mapKeyHash = composer.P;
            e0_2 mapLocals = composer.m();
            C0.q_2 mapMaterialized = C0.a_2.d(borderedMap, composer);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            q0.d_2.R(mapPolicy, setMeasurePolicy, composer);
            q0.d_2.R(mapLocals, setLocals, composer);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), mapKeyHash)) {
                A.f_2.v(mapKeyHash, composer, mapKeyHash, setKeyHash);
            }
            q0.d_2.R(mapMaterialized, setModifier, composer);
            composer.Q(1783723863);
            Object factorySlot = composer.G();
            // The factory is remembered with no keys, so the same instance, bound to mapViewState,
            // is passed on every recomposition.
            if (factorySlot == empty) {
                factorySlot = new StateSetter(mapViewState, 9);
                composer.a0(factorySlot);
            }
            app.functions.LazyListFunction mapFactory = (app.functions.LazyListFunction) factorySlot;
            composer.p(false);
            androidx.compose.ui.viewinterop.a_2.b(mapFactory, fillMaxSize, null, composer, 54);
            // These two calls close the map box and then the main column. The SOS label and the
            // bottom column below are children of the root box, drawn over the column.
            composer.p(true);
            composer.p(true);
            composer.Q(544280588);
            // The SOS label is shown only while $sosActive is true. It is aligned within the root
            // box, takes 60% of the width and sits on activeColor.
            if ((Boolean) this.$sosActive.getValue()) {
                long sosTextColor = J0.v.c;
                long sosSize = W2.s_2.b(16);
                I2_2.b("SOS ACTIVATED",
                        androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.i(boxScope.a(modifierCompanion,
                        C0.b_2.b), 0.0F, smallGap, 0.0F, 0.0F, 13), 0.6F), AppColors.activeColor, e0.e_2.a(smallGap)), 16, outerPadding), sosTextColor, sosSize, null, fontWeight,
                        null, 0L, null, new u1.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 130512);
            }
            composer.p(false);
            // Bottom status column
            C0.q_2 bottomAligned = boxScope.a(modifierCompanion, C0.b_2.j);
            float edgePadding = 16;
            C0.q_2 bottomModifier = androidx.compose.foundation.layout.a_2.f(bottomAligned, edgePadding);
            Z.x_2 bottomPolicy = Z.v.a(C0.b_2.q, composer, 48);
            int bottomKeyHash = composer.P;
            e0_2 bottomLocals = composer.m();
            C0.q_2 bottomMaterialized = C0.a_2.d(bottomModifier, composer);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            q0.d_2.R(bottomPolicy, setMeasurePolicy, composer);
            q0.d_2.R(bottomLocals, setLocals, composer);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), bottomKeyHash)) {
                A.f_2.v(bottomKeyHash, composer, bottomKeyHash, setKeyHash);
            }
            q0.d_2.R(bottomMaterialized, setModifier, composer);
            composer.Q(-1984518724);
            Object pausedSlot = composer.G();
            // pausedState is remembered here with no keys, starts false and is handed to
            // PauseEffectBlock.
            if (pausedSlot == empty) {
                pausedSlot = q0.d_2.K(Boolean.FALSE, policy);
                composer.a0(pausedSlot);
            }
            U_2 pausedState = (U_2) pausedSlot;
            composer.p(false);
            composer.Q(-1984516259);
            boolean pauseListenerChanged = composer.h(listener);
            Object pauseSlot = composer.G();
            if (pauseListenerChanged || pauseSlot == empty) {
                pauseSlot = new PauseEffectBlock(listener, pausedState, null);
                composer.a0(pauseSlot);
            }
            kotlin.jvm.functions.Function2 pauseEffect = (kotlin.jvm.functions.Function2) pauseSlot;
            composer.p(false);
            // The effect key is the constant unit, so it never changes. The block passed in is
            // rebuilt only when listener changes.
            q0.d_2.f(unit, pauseEffect, composer);
            composer.Q(-1984509117);
            // The paused label and the spacer after it appear only while pausedState is true. The
            // status bar below always shows.
            if ((Boolean) pausedState.getValue()) {
                long pausedColor = AppColors.accentColor;
                long pausedSize = W2.s_2.b(14);
                I2_2.b("PAUSED — ATAK OPEN",
                        androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(modifierCompanion,
                        J0.v.b(AppColors.overlayColor, 0.9F), e0.e_2.a(smallGap)), 12, 6), pausedColor, pausedSize, null, fontWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 200070, 0, 131024);
                Z.e_2.a(androidx.compose.foundation.layout.c_2.d(modifierCompanion, tinyGap), composer);
            }
            composer.p(false);
            // tileLayerId is read as a Number and widened to long.
            LocationComposables.statusBar((String) statusState.getValue(), (ConnectionState) this.$mapState.getValue(), ((Number) this.$tileLayerId.getValue()).longValue(), composer, 3072);
            composer.p(true);
            // Footer link
            b1.e0_2 uriHandler = (b1.e0_2) composer.k(p0_2.p);
            long footerColor = AppColors.footerTextColor;
            long footerSize = W2.s_2.b(11);
            C0.q_2 footerModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.f(boxScope.a(modifierCompanion, C0.b_2.g),
                    edgePadding), J0.v.b(AppColors.overlayColor, 0.9F), e0.e_2.a(5));
            composer.Q(544359817);
            boolean uriHandlerChanged = composer.h(uriHandler);
            Object linkSlot = composer.G();
            // The footer click handler is rebuilt only when uriHandler changes.
            if (uriHandlerChanged || linkSlot == empty) {
                linkSlot = new SecurityTask(2, uriHandler);
                composer.a0(linkSlot);
            }
            kotlin.jvm.functions.Function0 onFooterClick = (kotlin.jvm.functions.Function0) linkSlot;
            composer.p(false);
            I2_2.b("Powered by Acme",
                    androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.d(footerModifier, false, null, onFooterClick,
                    7), smallGap, tinyGap), footerColor, footerSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462,
                    0, 131056);
            // Closes the root box.
            composer.p(true);
        }
        return unit;
    }
}
