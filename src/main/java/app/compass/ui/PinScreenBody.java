/*
 * Composes the top bar of the PIN screen. When not skipping, invoke wraps a PinTopBarContent built
 * from all nine captured fields in a remembered lambda for the action slot and puts the shared
 * pinLabelLambda in the title slot. It then resolves the bar colors. Default colors are computed
 * from the current palette only the first time and then cached on that palette object, so later
 * compositions using the same palette reuse them.
 */
package app.compass.ui;

import app.emergency.TrackerViewModel;
import app.theme.AppColors;

import functions.ComposableFunction2;
import functions.OneArgFunction;

import graphics.ColorValues;

import lambdas.LambdaFactory;
import lambdas.RestartableLambda;

import material.AppBars;
import material.BarColors;
import material.BarDefaults;
import material.ColorPalette;
import material.Palettes;

import runtime.ComposeSession;
import runtime.MutableValue;

import tokens.TopBarTokens;

import kotlin.Unit;

/** Top bar of the PIN screen, with its colors resolved from the current palette. */
public final class PinScreenBody implements ComposableFunction2 {
        public final MutableValue pinState;
    public final TrackerViewModel viewModel;
    public final OneArgFunction onBack;
    public final MutableValue titleState;
    public final MutableValue errorState;
    public final MutableValue visibleState;
    public final MutableValue loadingState;
    public final MutableValue onSubmit;
    public final MutableValue clearState;
    public PinScreenBody(MutableValue pinState, TrackerViewModel viewModel, OneArgFunction onBack, MutableValue titleState, MutableValue errorState, MutableValue visibleState, MutableValue loadingState, MutableValue onSubmit, MutableValue clearState) {this.pinState = pinState;this.viewModel = viewModel;
        this.onBack = onBack;
        this.titleState = titleState;
        this.errorState = errorState;
        this.visibleState = visibleState;
        this.loadingState = loadingState;
        this.onSubmit = onSubmit;
        this.clearState = clearState;}

    @Override
    public final Object invoke(Object composer, Object flags) {ComposeSession comp = (ComposeSession) composer;
        // The body is skipped only when the low two bits of flags are exactly 2 and the composer
        // is skipping; any other combination recomposes everything below.
        if ((((Number) flags).intValue() & 3) == 2 && comp.isSkipping()) {
            comp.skipToGroupEnd();
        } else {
            RestartableLambda titleLambda = PinLambdas.pinLabelLambda;
            PinTopBarContent topBar = new PinTopBarContent(this.pinState, this.viewModel, this.onBack, this.titleState, this.errorState, this.visibleState, this.loadingState, this.onSubmit, this.clearState);
            RestartableLambda topBarLambda = LambdaFactory.rememberLambda(64380745, topBar, comp);
            float barHeight = BarDefaults.height;
            long containerColor = AppColors.barColor;
            long unspecified = ColorValues.UNSPECIFIED;
            // The palette comes from the LOCAL_PALETTE composition local, so the cached defaults
            // belong to whichever palette is in scope.
            ColorPalette palette = (ColorPalette) comp.consume(Palettes.LOCAL_PALETTE);
            BarColors defaults = palette.topBarColors;
            // A null topBarColors means no defaults exist yet for this palette. The five colors
            // are filled through colorFor, the container with 35 and the rest from TopBarTokens,
            // and stored back, so this branch runs once per palette object.
            if (defaults == null) {
                float containerElevation = TopBarTokens.containerElevation;
                long defaultContainer = Palettes.colorFor(palette, 35);
                long defaultScrolled = Palettes.colorFor(palette, TopBarTokens.scrolledContainerColor);
                long defaultNavigationIcon = Palettes.colorFor(palette, TopBarTokens.navigationIconColor);
                long defaultTitle = Palettes.colorFor(palette, TopBarTokens.titleColor);
                long defaultActionIcon = Palettes.colorFor(palette, TopBarTokens.actionIconColor);
                defaults = new BarColors(defaultContainer, defaultScrolled, defaultNavigationIcon, defaultTitle, defaultActionIcon);
                palette.topBarColors = defaults;
            }
            // 16L marks an unspecified color, which falls back to the palette default
            long container = containerColor == 16L ? defaults.containerColor : containerColor;
            // Example: if ColorValues.UNSPECIFIED is 16L, the scrolled, navigation icon, title and
            // action icon colors all take the palette defaults; otherwise all four take that same
            // value. The container instead uses AppColors.barColor unless that equals 16L.
            long scrolled = unspecified != 16L ? unspecified : defaults.scrolledContainerColor;
            long navigationIcon = unspecified != 16L ? unspecified : defaults.navigationIconColor;
            long title = unspecified != 16L ? unspecified : defaults.titleColor;
            long actionIcon = unspecified == 16L ? defaults.actionIconColor : unspecified;
            // The title goes in the first slot and the action row in the third. A fresh BarColors
            // is built on every composition.
            AppBars.topBar(titleLambda, null, topBarLambda, 0.0F, null, new BarColors(container, scrolled, navigationIcon, title, actionIcon), comp, 0xC06);
        }
        return Unit.INSTANCE;
    }
}
