/*
 * Holds fourteen shared RestartableLambda instances, each built once at class initialisation from
 * an integer key, a body taken from ContentKind or StateKind, and false. Composables in this
 * package pass them as slot content instead of allocating a lambda per composition: PinScreenBody
 * uses pinLabelLambda for the top bar title, PinTopBarContent uses topBarTitleLambda,
 * backIconLambda and menuIconLambda as icon content, PinScreenLambda uses incorrectLambda,
 * errorTextLambda and dividerLambda, and PinSubmitContent uses emptyLambda.
 */
package app.compass.ui;

import lambdas.RestartableLambda;

/**
 * Cached composable lambdas passed as slot content by the PIN screen composables.
 */
public abstract class PinLambdas {
        /**
         * The integer keys are all distinct within this class, so a new field should take a key
         * not already used here.
         */
        public static final RestartableLambda pinLabelLambda = new RestartableLambda(
                    -471012770, ContentKind.pinLabel, false);

        public static final RestartableLambda topBarTitleLambda = new RestartableLambda(
                    1860322572, ContentKind.topBarTitle, false);

        public static final RestartableLambda backIconLambda = new RestartableLambda(
                    251453685, ContentKind.backIcon, false);

        public static final RestartableLambda menuIconLambda = new RestartableLambda(
                    -1405654572, ContentKind.menuIcon, false);

        public static final RestartableLambda clearIconLambda = new RestartableLambda(
                    2089417374, StateKind.clearIcon, false);

        public static final RestartableLambda submitLambda = new RestartableLambda(
                    64863125, StateKind.submit, false);

        public static final RestartableLambda errorTextLambda = new RestartableLambda(
                    -464452632, StateKind.errorText, false);

        public static final RestartableLambda dialogLambda = new RestartableLambda(
                    1907264234, StateKind.dialog, false);
        public static final RestartableLambda keypadLambda = new RestartableLambda(
                    46893295, ContentKind.keypad, false);
        public static final RestartableLambda deleteLambda = new RestartableLambda(
                    -914731920, ContentKind.delete, false);
        public static final RestartableLambda emptyLambda = new RestartableLambda(
                    -1229025327, StateKind.empty, false);
        public static final RestartableLambda incorrectLambda = new RestartableLambda(
                    1658216019, StateKind.incorrect, false);
        public static final RestartableLambda spacerLambda = new RestartableLambda(
                    548138776, ContentKind.spacer, false);
        public static final RestartableLambda dividerLambda = new RestartableLambda(
                    -1840754455, ContentKind.divider, false);
}
