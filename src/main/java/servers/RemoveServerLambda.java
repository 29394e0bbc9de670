package servers;

import app.collections.DefaultTint;
import app.collections.ImageVectorBuilder;
import app.location.ui.DeleteIcons;
import app.runner.ModifierCompanion;

import common.ColorOps;

import functions.ComposableFunction2;

import J0.Q_2;

import kotlin.Unit;

import n0.I2_2;
import n0.s0_2;

import runtime.ComposeSession;

import theme.AppColors;

/**
 * Remove server label and delete icon contents.
 */
public final class RemoveServerLambda implements ComposableFunction2 {

    /**
     * Kind 0 renders the Remove Server text; any other kind renders the delete icon.
     */
    public static final RemoveServerLambda removeServerLabel = new RemoveServerLambda(0);

    public static final RemoveServerLambda deleteIconContent = new RemoveServerLambda(1);
    public final int kind;
    @Override
    public Object invoke(Object object, Object object1) {
        ComposeSession currentComposer = (ComposeSession) object;
        // changed arrives boxed as a Number and is read as an int bit set.
        int changed = ((Number) object1).intValue();
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    ComposeSession composer = currentComposer;
                    // The test holds when bit 0x2 is set and bit 0x1 is clear. For example,
                    // changed 2 matches, while 3 and 0 do not.
                    if ((changed & 0x3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        I2_2.b(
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
                        // The Filled.Delete vector is built on first use, stored in
                        // DeleteIcons.cached and reused after that.
                        P0.e_2 imageVector = DeleteIcons.cached;
                        if (imageVector == null) {
                            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Delete", false);
                            int defaultTint = DefaultTint.value;
                            Q_2 solidColor = new Q_2(ColorOps.defaultColor);
                            // This path has two closed subpaths, each ended by a(). Both are added
                            // to the vector as one path.
                            P0.f_2 pathBuilder = new P0.f_2(0);
                            pathBuilder.j(6.0f, 19.0f);
                            pathBuilder.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            pathBuilder.g(8.0f);
                            pathBuilder.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder.m(7.0f);
                            pathBuilder.f(6.0f);
                            pathBuilder.n(12.0f);
                            pathBuilder.a();
                            pathBuilder.j(19.0f, 4.0f);
                            pathBuilder.g(-3.5f);
                            pathBuilder.i(-1.0f, -1.0f);
                            pathBuilder.g(-5.0f);
                            pathBuilder.i(-1.0f, 1.0f);
                            pathBuilder.f(5.0f);
                            pathBuilder.n(2.0f);
                            pathBuilder.g(14.0f);
                            pathBuilder.m(4.0f);
                            pathBuilder.a();
                            ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.a, solidColor);
                            imageVector  = imageVectorBuilder.build();
                            DeleteIcons.cached  = imageVector;
                        }
                        // The tint is AppColors.destructive with an alpha of 0.7.
                        long tint = ColorOps.withAlpha(AppColors.destructive, 0.7f);
                        // "Remove server" is passed as the second argument here, where the add
                        // icon passes null.
                        s0_2.a(
                                imageVector,
                                "Remove server",
                                androidx.compose.foundation.layout.c_2.i(ModifierCompanion.instance, 20),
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
    /**
     * kind is not checked, so any value other than 0 renders the delete icon.
     */
    public RemoveServerLambda(int k) {this.kind = k;}
}
