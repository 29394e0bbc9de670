/*
 * Holds two prebuilt composable lambdas that each draw one fixed button label; label makes the
 * body, and each RestartableLambda wraps it with its own key.
 */
package app.compass.ui;

import lambdas.RestartableLambda;
import runtime.ComposeSession;
import material.Texts;

/** The labels of the permission cards' buttons, made once. */
public final class PermissionCardContents {
    public static final RestartableLambda locationButtonContent = new RestartableLambda(-1458712304, label("Grant Location Permission"), false);
    public static final RestartableLambda backgroundButtonContent = new RestartableLambda(-1458712305, label("Allow Background Location"), false);

    private PermissionCardContents() {
    }

    private static kotlin.jvm.functions.Function3 label(String text) {
        return (scope, composer, changed) -> {
            // The scope and changed arguments are ignored; the text is always drawn in the default
            // style.
            Texts.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (ComposeSession) composer, 6, 0, 131070);
            return kotlin.Unit.INSTANCE;
        };
    }
}
