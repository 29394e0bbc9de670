/*
 * Supplies the content for the settings form: one shared instance per slot, where index 0 draws
 * the QR scan icon and 1 to 6 draw the labels of the host name, username, password, streaming
 * port, cert enrollment port and secure API port fields. The icon's vector is built the first time
 * it is drawn and stored in ScannerIcons.qrScanIcon, so later compositions reuse it. Every branch
 * first checks whether Compose may skip it.
 */
package app.scanner;

import graphics.SolidColor;
import graphics.ColorOps;

import app.collections.DefaultTint;
import app.collections.ImageVector;
import app.collections.ImageVectorBuilder;
import app.collections.PathBuilder;

import app.location.ui.ScannerIcons;

import theme.AppColors;

import kotlin.Unit;

import material.ButtonKt;
import material.IconKt;

import runtime.Composer;

import functions.ComposableFunction2;

public final class SettingsFieldContent implements ComposableFunction2 {
    public static final SettingsFieldContent qrScanIconLambda = new SettingsFieldContent(0);
    public static final SettingsFieldContent hostNameLambda = new SettingsFieldContent(1);
    public static final SettingsFieldContent usernameLambda = new SettingsFieldContent(2);
    public static final SettingsFieldContent passwordLambda = new SettingsFieldContent(3);
    public static final SettingsFieldContent streamingPortLambda = new SettingsFieldContent(4);
    public static final SettingsFieldContent certPortLambda = new SettingsFieldContent(5);
    public static final SettingsFieldContent secureApiPortLambda = new SettingsFieldContent(6);
    /**
     * Any value outside 0 to 5 draws the Secure API Port label.
     */
    public final int index;

    public SettingsFieldContent(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip check on the low two bits of the flags: with 2, 2 & 3 is 2 and a skipping
                // composer ends the group without drawing; with 3 the result is 3 and the icon is
                // drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The cache is a static field, shared by every composition and every instance.
                    ImageVector imageVector = ScannerIcons.qrScanIcon;
                    // The vector is built only while the cache is null; once stored it is reused,
                    // and since only null is tested, a vector placed there elsewhere is used as it
                    // is.
                    if (imageVector == null) {
                        // Named Filled.QrCodeScanner, with a single solid-colour path.
                        ImageVectorBuilder vectorBuilder = new ImageVectorBuilder("Filled.QrCodeScanner", false);
                        int i = DefaultTint.value;
                        // The fill uses ColorOps.DEFAULT_COLOR; the tint is supplied separately at
                        // the Icon call below.
                        SolidColor solidColor = new SolidColor(ColorOps.DEFAULT_COLOR);
                        // Relative calls offset from the current point, while absolute ones set a
                        // single coordinate or a whole point.
                        PathBuilder pathBuilder = new PathBuilder(0);
                        // Trace: from (9.5, 6.5) the points are (12.5, 6.5), (12.5, 3.5) and (9.5,
                        // 3.5), with the last horizontal move staying at x 9.5; this subpath is
                        // not closed before the next moveTo.
                        pathBuilder.moveTo(9.5f, 6.5f);
                        pathBuilder.horizontalLineToRelative(3.0f);
                        pathBuilder.verticalLineToRelative(-3.0f);
                        pathBuilder.horizontalLineToRelative(-3.0f);
                        pathBuilder.horizontalLineTo(9.5f);
                        // From (11, 5): (5, 5), back to (11, 5), down to (11, 11), up to (11, 5),
                        // then closed.
                        pathBuilder.moveTo(11.0f, 5.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.horizontalLineToRelative(6.0f);
                        pathBuilder.verticalLineToRelative(6.0f);
                        pathBuilder.verticalLineTo(5.0f);
                        pathBuilder.lineTo(11.0f, 5.0f);
                        pathBuilder.close();
                        // Same two subpaths shifted down by 8, starting at (9.5, 14.5) and (11,
                        // 13).
                        pathBuilder.moveTo(9.5f, 14.5f);
                        pathBuilder.horizontalLineToRelative(3.0f);
                        pathBuilder.verticalLineToRelative(-3.0f);
                        pathBuilder.horizontalLineToRelative(-3.0f);
                        pathBuilder.horizontalLineTo(9.5f);
                        pathBuilder.moveTo(11.0f, 13.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.horizontalLineToRelative(6.0f);
                        pathBuilder.verticalLineToRelative(6.0f);
                        pathBuilder.verticalLineTo(13.0f);
                        pathBuilder.lineTo(11.0f, 13.0f);
                        pathBuilder.close();
                        // Same first subpath shifted right by 8, starting at (17.5, 6.5) and
                        // reaching (20.5, 3.5).
                        pathBuilder.moveTo(17.5f, 6.5f);
                        pathBuilder.horizontalLineToRelative(3.0f);
                        pathBuilder.verticalLineToRelative(-3.0f);
                        pathBuilder.horizontalLineToRelative(-3.0f);
                        pathBuilder.horizontalLineTo(17.5f);
                        // From (19, 5) the points are (19, -1), (25, -1), (25, 5) and back to (19,
                        // 5) before closing.
                        pathBuilder.moveTo(19.0f, 5.0f);
                        pathBuilder.verticalLineToRelative(-6.0f);
                        pathBuilder.horizontalLineToRelative(6.0f);
                        pathBuilder.verticalLineToRelative(6.0f);
                        pathBuilder.verticalLineTo(5.0f);
                        pathBuilder.lineTo(19.0f, 5.0f);
                        pathBuilder.close();
                        // Eight small subpaths with 1.5-unit steps follow, starting at (13, 13),
                        // (14.5, 14.5), (16, 13), (13, 16), (14.5, 17.5), (16, 16), (17.5, 14.5)
                        // and (17.5, 17.5); this one visits (13, 14.5), (14.5, 14.5), (13, 14.5)
                        // and returns to (13, 13).
                        pathBuilder.moveTo(13.0f, 13.0f);
                        pathBuilder.verticalLineToRelative(1.5f);
                        pathBuilder.horizontalLineToRelative(1.5f);
                        pathBuilder.horizontalLineTo(13.0f);
                        pathBuilder.verticalLineTo(13.0f);
                        pathBuilder.close();
                        // From (14.5, 14.5): (16, 14.5), (16, 16), (16, 14.5), then closed.
                        pathBuilder.moveTo(14.5f, 14.5f);
                        pathBuilder.horizontalLineTo(16.0f);
                        pathBuilder.verticalLineTo(16.0f);
                        pathBuilder.verticalLineToRelative(-1.5f);
                        pathBuilder.verticalLineTo(14.5f);
                        pathBuilder.close();
                        pathBuilder.moveTo(16.0f, 13.0f);
                        pathBuilder.verticalLineToRelative(1.5f);
                        pathBuilder.horizontalLineToRelative(1.5f);
                        pathBuilder.horizontalLineTo(16.0f);
                        pathBuilder.verticalLineTo(13.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(13.0f, 16.0f);
                        pathBuilder.verticalLineToRelative(1.5f);
                        pathBuilder.horizontalLineToRelative(1.5f);
                        pathBuilder.horizontalLineTo(13.0f);
                        pathBuilder.verticalLineTo(16.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(14.5f, 17.5f);
                        pathBuilder.horizontalLineTo(16.0f);
                        pathBuilder.verticalLineTo(19.0f);
                        pathBuilder.verticalLineToRelative(-1.5f);
                        pathBuilder.verticalLineTo(17.5f);
                        pathBuilder.close();
                        pathBuilder.moveTo(16.0f, 16.0f);
                        pathBuilder.verticalLineToRelative(1.5f);
                        pathBuilder.horizontalLineToRelative(1.5f);
                        pathBuilder.horizontalLineTo(16.0f);
                        pathBuilder.verticalLineTo(16.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(17.5f, 14.5f);
                        pathBuilder.horizontalLineTo(19.0f);
                        pathBuilder.verticalLineTo(16.0f);
                        pathBuilder.verticalLineToRelative(-1.5f);
                        pathBuilder.verticalLineTo(14.5f);
                        pathBuilder.close();
                        pathBuilder.moveTo(17.5f, 17.5f);
                        pathBuilder.horizontalLineTo(19.0f);
                        pathBuilder.verticalLineTo(19.0f);
                        pathBuilder.verticalLineToRelative(-1.5f);
                        pathBuilder.verticalLineTo(17.5f);
                        pathBuilder.close();
                        // Four subpaths follow, starting at (22, 7), (22, 22), (2, 22) and (2, 2);
                        // this first one stays on x 22, passing y 5, 4, 1, 2 and 7.
                        pathBuilder.moveTo(22.0f, 7.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.verticalLineTo(4.0f);
                        pathBuilder.verticalLineToRelative(-3.0f);
                        pathBuilder.verticalLineTo(2.0f);
                        pathBuilder.verticalLineToRelative(5.0f);
                        pathBuilder.verticalLineTo(7.0f);
                        pathBuilder.close();
                        // From (22, 22): (17, 22), (17, 20), (20, 20), (20, 17), (22, 17), then
                        // closed.
                        pathBuilder.moveTo(22.0f, 22.0f);
                        pathBuilder.horizontalLineToRelative(-5.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(3.0f);
                        pathBuilder.verticalLineToRelative(-3.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.horizontalLineTo(22.0f);
                        pathBuilder.close();
                        // From (2, 22): (2, 27), (0, 27), (4, 27), (1, 27), (2, 27), then back to
                        // (2, 22) and closed.
                        pathBuilder.moveTo(2.0f, 22.0f);
                        pathBuilder.verticalLineToRelative(5.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineTo(4.0f);
                        pathBuilder.horizontalLineToRelative(-3.0f);
                        pathBuilder.horizontalLineTo(2.0f);
                        pathBuilder.verticalLineTo(22.0f);
                        pathBuilder.close();
                        // From (2, 2): (7, 2), (7, 4), (7, 7), (7, 2), (2, 2), then closed.
                        pathBuilder.moveTo(2.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(5.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.verticalLineTo(4.0f);
                        pathBuilder.verticalLineToRelative(3.0f);
                        pathBuilder.verticalLineTo(2.0f);
                        pathBuilder.horizontalLineTo(2.0f);
                        pathBuilder.close();
                        // All subpaths collected above go in as one path filled with the solid
                        // colour.
                        ImageVectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, solidColor);
                        imageVector = vectorBuilder.build();
                        // Stored only after build returns, so an exception while building leaves
                        // the cache null and the next draw tries again.
                        ScannerIcons.qrScanIcon = imageVector;
                    }
                    // Drawn with the Scan QR content description and the AppColors.tint colour.
                    IconKt.Icon(imageVector, "Scan QR", null, AppColors.tint, composer, 3120, 4);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                // Label branches share the icon's skip rule, so with flags 3 the text is always
                // emitted and with 2 it is skipped only when the composer allows.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ButtonKt.Text("Host Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ButtonKt.Text("Username", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    ButtonKt.Text("Password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    ButtonKt.Text("Streaming Port", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    ButtonKt.Text("Cert Enrollment Port", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                }
                return unit;
            default:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    ButtonKt.Text("Secure API Port", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                }
                return unit;
        }
    }
}
