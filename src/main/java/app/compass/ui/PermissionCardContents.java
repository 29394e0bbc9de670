package app.compass.ui;

import functions.ButtonContentFunction;

import runtime.ComposeSession;

import unit.VoidResult;

/** Labels of the permission cards' buttons: kind 0 the location card's, 1 the background card's. */
public final class PermissionCardContents implements ButtonContentFunction {
    public static final PermissionCardContents locationButtonContent = new PermissionCardContents(0);
    public static final PermissionCardContents backgroundButtonContent = new PermissionCardContents(1);
    public final int kind;

    public PermissionCardContents(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        ContentKind.text(kind == 0 ? "Grant Location Permission" : "Allow Background Location", (ComposeSession) composer);
        return VoidResult.INSTANCE;
    }
}
