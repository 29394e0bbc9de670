/*
 * Composable slot content chosen by an integer kind: invoke switches on kind and draws one fixed
 * text, icon or horizontal gap into the given ComposeSession, then returns Unit. The
 * three-argument form drops the scope and calls the two-argument one, so one shared instance
 * serves both as a plain slot and as button content. StateKind reuses the static text and icon
 * helpers.
 */
package app.compass.ui;

import app.collections.ImageVectorBuilder;
import app.theme.AppColors;

import functions.ComposableFunction2;
import functions.ComposableFunction3;

import material.IconKt;
import material.Texts;

import runtime.ComposeSession;

import kotlin.Unit;
import app.layout.SpacerKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Slot contents of the PIN screens that show a fixed text, icon or gap; the kind picks which.
 */
public final class ContentKind implements ComposableFunction2, ComposableFunction3 {
    public static final ContentKind pinLabel = new ContentKind(0);
    public static final ContentKind topBarTitle = new ContentKind(1);
    public static final ContentKind backIcon = new ContentKind(2);
    public static final ContentKind menuIcon = new ContentKind(3);
    public static final ContentKind keypad = new ContentKind(4);
    public static final ContentKind delete = new ContentKind(5);
    public static final ContentKind spacer = new ContentKind(6);
    public static final ContentKind divider = new ContentKind(7);
    /**
     * Read only by the switch in invoke; 7 and any value outside 0 to 6 take the default branch.
     */
    public final int kind;

    public ContentKind(int kind) {
        this.kind = kind;
    }

    /** As button content, with the button's scope. */
    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        // No branch uses the scope, so it is dropped and flags pass through unchanged.
        return invoke(composer, flags);
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ComposeSession comp = (ComposeSession) composer;
        switch (kind) {
            // The only branch with its own colour: it passes AppColors.footerTextColor where the
            // text helper passes 0L.
            case 0: Texts.text("Pathwise", null, AppColors.footerTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 0, 0, 131070); break;
            case 1: icon("Filled.List", "Servers", comp); break;
            case 2: icon("Filled.Add", "Enrollment", comp); break;
            case 3: icon("Filled.Settings", "PIN Lock", comp); break;
            case 4: text("New PIN", comp); break;
            case 5: text("Close", comp); break;
            // A horizontal gap of width 8 with nothing drawn in it.
            case 6: SpacerKt.spacer(SizeKt.width(8), comp); break;
            default: text("PIN", comp); break;
        }
        return Unit.INSTANCE;
    }

    /** A plain text in the default style. */
    public static void text(String text, ComposeSession comp) {
        Texts.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 0, 0, 131070);
    }

    /** An icon known by its content description; the vector is named only. */
    public static void icon(String name, String description, ComposeSession comp) {
        // A new vector is built on every call, and only the name goes to the builder, with false
        // as its second argument.
        IconKt.Icon(new ImageVectorBuilder(name, false).build(), description, null, 0L, comp, 0, 4);
    }
}
