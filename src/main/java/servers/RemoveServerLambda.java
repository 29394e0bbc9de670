/*
 * Draws two pieces of the remove-server UI from one class: the "Remove Server" label and a
 * trash-can icon. The kind field, fixed by the constructor, picks the branch in invoke, and the
 * two static instances cover kinds 0 and 1. The icon vector is built on first use and kept in a
 * shared cache field, so later calls reuse it.
 */
package servers;

import app.collections.DefaultTint;
import app.collections.ImageVectorBuilder;
import app.location.ui.DeleteIcons;
import app.runner.ModifierCompanion;

import common.ColorOps;

import functions.ComposableFunction2;

import graphics.SolidColor;

import kotlin.Unit;

import material.Texts;
import material.IconKt;

import runtime.ComposeSession;

import theme.AppColors;
import androidx.compose.foundation.layout.SizeKt;
import app.collections.ImageVector;
import app.collections.PathBuilder;

/**
 * Remove server label and delete icon contents.
 */
public final class RemoveServerLambda implements ComposableFunction2 {

    public static final RemoveServerLambda removeServerLabel = new RemoveServerLambda(0);

    /**
     * Kind 1, like any kind other than 0, reaches the default branch, which draws the icon.
     */
    public static final RemoveServerLambda deleteIconContent = new RemoveServerLambda(1);
    public final int kind;
    /**
     * Expects the composer as the first argument and a Number change mask as the second; any other
     * types fail with ClassCastException.
     */
    @Override
    public Object invoke(Object object, Object object1) {
        ComposeSession currentComposer = (ComposeSession) object;
        int changed = ((Number) object1).intValue();
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    ComposeSession composer = currentComposer;
                    // Skips drawing only when the low two bits of changed equal 2 and the composer
                    // also allows skipping; for example changed 6 gives 6 & 3 = 2.
                    if ((changed & 0x3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Texts.text(
                                "Remove Server",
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
                    break;
                }
            default:
                {
                    ComposeSession composer = currentComposer;
                    if ((changed & 0x3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The path work below runs only while the shared field is still null, and
                        // the built vector is stored back into it at the end.
                        ImageVector imageVector = DeleteIcons.cached;
                        if (imageVector == null) {
                            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Delete", false);
                            int defaultTint = DefaultTint.value;
                            SolidColor solidColor = new SolidColor(ColorOps.defaultColor);
                            PathBuilder pathBuilder = new PathBuilder(0);
                            // The first subpath traces the bin body: from (6,19) a rounded corner
                            // to (8,21), across to (16,21), a rounded corner to (18,19), up to y
                            // 7, left to x 6, then down 12 units back to (6,19).
                            pathBuilder.moveTo(6.0f, 19.0f);
                            pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            pathBuilder.horizontalLineToRelative(8.0f);
                            pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder.verticalLineTo(7.0f);
                            pathBuilder.horizontalLineTo(6.0f);
                            pathBuilder.verticalLineToRelative(12.0f);
                            pathBuilder.close();
                            // The second subpath traces the lid: from (19,4) left to 15.5,
                            // diagonally up to (14.5,3), left to 9.5, diagonally down to (8.5,4),
                            // on to x 5, down to y 6, right 14 units to x 19, and back up to y 4.
                            pathBuilder.moveTo(19.0f, 4.0f);
                            pathBuilder.horizontalLineToRelative(-3.5f);
                            pathBuilder.lineToRelative(-1.0f, -1.0f);
                            pathBuilder.horizontalLineToRelative(-5.0f);
                            pathBuilder.lineToRelative(-1.0f, 1.0f);
                            pathBuilder.horizontalLineTo(5.0f);
                            pathBuilder.verticalLineToRelative(2.0f);
                            pathBuilder.horizontalLineToRelative(14.0f);
                            pathBuilder.verticalLineTo(4.0f);
                            pathBuilder.close();
                            ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, solidColor);
                            imageVector  = imageVectorBuilder.build();
                            DeleteIcons.cached  = imageVector;
                        }
                        // The icon is tinted with the destructive color at 0.7 alpha, sized at 20,
                        // and given "Remove server" as its description.
                        long tint = ColorOps.withAlpha(AppColors.destructive, 0.7f);
                        IconKt.Icon(
                                imageVector,
                                "Remove server",
                                SizeKt.size(ModifierCompanion.instance, 20),
                                tint,
                                composer,
                                3504,
                                0);
                    }
                    break;
                }
        }
        // Both kinds return Unit.INSTANCE.
        return unit;
    }
    public RemoveServerLambda(int k) {this.kind = k;}
}
