/*
 * Composable slot content picked by an integer kind and drawn with ContentKind's text and icon
 * helpers; the three-argument form drops the scope and forwards to the two-argument one.
 */
package app.compass.ui;

import functions.ComposableFunction2;
import functions.ComposableFunction3;

import runtime.ComposeSession;

import kotlin.Unit;

/**
 * Button labels and titles of the PIN dialogs; the kind picks which.
 */
public final class StateKind implements ComposableFunction2, ComposableFunction3 {
    public static final StateKind clearIcon = new StateKind(0);
    public static final StateKind submit = new StateKind(1);
    public static final StateKind errorText = new StateKind(2);
    public static final StateKind dialog = new StateKind(3);
    public static final StateKind empty = new StateKind(4);
    public static final StateKind incorrect = new StateKind(5);
    /**
     * Kinds 2 and 5, and any value outside 0 to 5, have no case of their own and draw the default
     * text.
     */
    public final int kind;

    public StateKind(int kind) {
        this.kind = kind;
    }

    /** As button content, with the button's scope. */
    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        // No branch needs the button scope.
        return invoke(composer, flags);
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ComposeSession comp = (ComposeSession) composer;
        switch (kind) {
            // The only kind drawn as an icon; all the others are plain default-style texts.
            case 0: ContentKind.icon("Filled.Clear", "Clear", comp); break;
            case 1: ContentKind.text("Save", comp); break;
            case 3: ContentKind.text("PIN Lock", comp); break;
            case 4: ContentKind.text("Unlock", comp); break;
            default: ContentKind.text("Cancel", comp); break;
        }
        return Unit.INSTANCE;
    }
}
