/*
 * Renders the contents of three dialog buttons from one class: an add button with a plus icon and
 * "Add Server", a "Remove" label in the destructive color, and a plain "Cancel" label. The kind,
 * fixed at construction, picks the branch, and the three static instances use kinds 0, 1 and 2.
 * invoke receives the button scope, the composer and a change mask. It checks that the scope is
 * non-null, then either skips or draws.
 */
package servers;

import app.collections.DefaultTint;
import app.collections.ImageVectorBuilder;
import app.location.ui.AddIcons;
import app.runner.ModifierCompanion;

import common.ColorOps;

import functions.ButtonContentFunction;

import graphics.SolidColor;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import material.Texts;
import material.IconKt;

import runtime.ComposeSession;

import scopes.ButtonScope;

import theme.AppColors;
import app.layout.SpacerKt;
import androidx.compose.foundation.layout.SizeKt;
import app.collections.ImageVector;
import app.collections.PathBuilder;

/**
 * Contents of the add, remove and cancel buttons of the server dialogs.
 */
public final class ServerButtonsLambda implements ButtonContentFunction {

    public static final ServerButtonsLambda addButton = new ServerButtonsLambda(0);

    public static final ServerButtonsLambda removeButton = new ServerButtonsLambda(1);

    public static final ServerButtonsLambda cancelButton = new ServerButtonsLambda(2);
    /**
     * Any value other than 0 or 1 falls through to the default branch and shows "Cancel".
     */
    public final int kind;
    @Override
    public Object invoke(Object object, Object object1, Object object2) {
        // Arguments arrive untyped; passing anything but a scope, a composer and a Number fails
        // with ClassCastException.
        ButtonScope scope = (ButtonScope) object;
        ComposeSession composer = (ComposeSession) object1;
        int changed = ((Number) object2).intValue();
        switch (kind) {
            case 0:
                {
                    // Fails with an exception naming the receiver when the scope is null, even
                    // though the scope is not read anywhere else.
                    Intrinsics.checkNotNullParameter(scope, "$this$Button");
                    // The mask 0x11 keeps bits 0 and 4. Skipping needs bit 4 set and bit 0 clear,
                    // and the composer must also allow it; for example changed 18 gives 18 & 17 =
                    // 16.
                    if ((changed & 0x11) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The plus icon is built once and cached in a shared field; later calls
                        // reuse it without rebuilding the path.
                        ImageVector imageVector = AddIcons.cached;
                        if (imageVector == null) {
                            ImageVectorBuilder imageVectorBuilder =
                                    new ImageVectorBuilder("Filled.Add", false);
                            int defaultTint = DefaultTint.value;
                            SolidColor solidColor = new SolidColor(ColorOps.defaultColor);
                            PathBuilder pathBuilder = new PathBuilder(0);
                            // Traces a plus sign with arms 2 units thick: starting at (19,13),
                            // twelve edges pass through (13,13), (13,19), (11,19), (11,13),
                            // (5,13), (5,11), (11,11), (11,5), (13,5), (13,11) and (19,11), then
                            // back to (19,13) before the path closes.
                            pathBuilder.moveTo(19.0f, 13.0f);
                            pathBuilder.horizontalLineToRelative(-6.0f);
                            pathBuilder.verticalLineToRelative(6.0f);
                            pathBuilder.horizontalLineToRelative(-2.0f);
                            pathBuilder.verticalLineToRelative(-6.0f);
                            pathBuilder.horizontalLineTo(5.0f);
                            pathBuilder.verticalLineToRelative(-2.0f);
                            pathBuilder.horizontalLineToRelative(6.0f);
                            pathBuilder.verticalLineTo(5.0f);
                            pathBuilder.horizontalLineToRelative(2.0f);
                            pathBuilder.verticalLineToRelative(6.0f);
                            pathBuilder.horizontalLineToRelative(6.0f);
                            pathBuilder.verticalLineToRelative(2.0f);
                            pathBuilder.close();
                            ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, solidColor);
                            imageVector = imageVectorBuilder.build();
                            AddIcons.cached = imageVector;
                        }
                        // Draws the icon at size 18 with no description and a tint argument of 0,
                        // then a spacer 4 wide so the icon and the label do not touch.
                        IconKt.Icon(
                                imageVector,
                                null,
                                SizeKt.size(ModifierCompanion.instance, 18),
                                0L,
                                composer,
                                432,
                                8);
                        SpacerKt.spacer(SizeKt.width(4), composer);
                        Texts.text(
                                "Add Server",
                                null,
                                0L,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                composer,
                                6,
                                0,
                                131070);
                    }
                }
                // Every branch returns the same Unit.INSTANCE value.
                return Unit.INSTANCE;
            case 1:
                {
                    // The Remove label passes the destructive color where the other two labels
                    // pass 0 as the color argument.
                    Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Texts.text(
                                "Remove",
                                null,
                                AppColors.destructive,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                composer,
                                390,
                                0,
                                131066);
                    }
                }
                return Unit.INSTANCE;
            default:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                    // Uses the same skip rule as the add branch.
                    if ((changed & 0x11) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Texts.text(
                                "Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                }
                return Unit.INSTANCE;
        }
    }
    /**
     * Stores the branch selector with no range check, so any value is accepted.
     */
    public ServerButtonsLambda(int k) {this.kind = k;}
}
