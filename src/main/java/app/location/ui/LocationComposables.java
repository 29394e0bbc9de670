/*
 * Composable readouts for the main screen and a coordinate formatter. coordinatesCard shows the
 * current location through formatCoordinates in the chosen format, or a waiting text when there is
 * no valid fix. valueRow and statusBar lay out labelled values and the connection summary, each
 * tap calling back to the caller. formatCoordinates picks MGRS, decimal degrees or
 * degrees-minutes-seconds. MGRS goes through toMgrs, a transverse Mercator projection on WGS84
 * followed by grid letter lookup in the three letter tables.
 */
package app.location.ui;

import app.settings.ConnectionState;
import app.settings.CoordinateFormat;
import app.settings.LocationData;
import app.theme.AppColors;

import java.util.Locale;

import runtime.ComposeSession;
import ui.ElementModifier;
import ui.EmptyModifier;
import androidx.compose.foundation.FoundationModifiers;
import androidx.compose.foundation.layout.PaddingKt;
import graphics.ColorOps;
import units.TextUnits;
import graphics.RoundedCornerShape;

/** The main screen's readouts: the coordinates card, a value row and the status bar. */
public final class LocationComposables {
    private static final String BANDS = "CDEFGHJKLMNPQRSTUVWX";
    /**
     * The 100 km column letters, one set of eight per zone, chosen by (zone - 1) % 3 and then
     * indexed by the easting's 100 km digit minus one.
     */
    private static final String[] COLUMNS = {"ABCDEFGH", "JKLMNPQR", "STUVWXYZ"};
    /**
     * The 20 row letters for the 100 km squares. Northing's 100 km count is taken modulo 20 to
     * index them.
     */
    private static final String ROWS = "ABCDEFGHJKLMNPQRSTUV";

    private LocationComposables() {
    }

    /**
     * Draws one line of text at color and size sp, leaving every other text option at its default.
     */
    private static void text(String text, long color, float size, app.runtime.Composer composer) {
        material.Texts.text(text, null, color, TextUnits.sp(size), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 0);
    }

    /** The coordinates card; a tap runs onClick (the next format). */
    public static void coordinatesCard(LocationData location, CoordinateFormat format, kotlin.jvm.functions.Function0 onClick, ComposeSession composer, int changed) {
        // Padding is applied first, so the 10 unit margin is part of the clickable area.
        ElementModifier modifier = FoundationModifiers.clickable(PaddingKt.padding(EmptyModifier.INSTANCE, 10), true, null, onClick, 0);
        material.Containers.card(modifier, null, null, null, null, (kotlin.jvm.functions.Function3) (scope, c, ch) -> {
            text("Coordinates (" + format.name() + ")", AppColors.bodyColor, 12, composer);
            // location.isValid decides between the formatted coordinates and the waiting text, so
            // the card never formats a position without a valid fix.
            text(location.isValid ? formatCoordinates(location.latitude, location.longitude, format) : "Waiting for GPS fix",
                    AppColors.titleColor, 18, composer);
            return kotlin.Unit.INSTANCE;
        }, composer, 0, 0);
    }

    /** The same card under its other name. */
    public static void LocationContent(LocationData location, CoordinateFormat format, functions.ZeroArgFunction onClick, ComposeSession composer, int changed) {
        coordinatesCard(location, format, onClick, composer, changed);
    }

    /** "label unit" and the value in a row; a tap runs onClick (the next unit or reference). */
    public static void valueRow(String label, String unit, String value, ElementModifier modifier, kotlin.jvm.functions.Function0 onClick, ComposeSession composer, int changed) {
        layout.Layouts.row(FoundationModifiers.clickable(modifier, true, null, onClick, 0), (kotlin.jvm.functions.Function3) (scope, c, ch) -> {
            text(label + " " + unit, AppColors.bodyColor, 12, composer);
            text(value, AppColors.titleColor, 16, composer);
            return kotlin.Unit.INSTANCE;
        }, composer);
    }

    /**
     * The status bar: the servers' summary, the overall connection state and the send interval, on
     * the dark backing of the labels over the map, above the footer link.
     */
    public static void statusBar(String status, ConnectionState state, long intervalMillis, ComposeSession composer, int changed) {
        // The bottom padding of 28 and the 0.9 alpha overlay come before the inner 12 by 6 padding
        // in 373. The dark background therefore sits inside the outer margins and around the inner
        // ones.
        ElementModifier backed = FoundationModifiers.background(PaddingKt.padding(EmptyModifier.INSTANCE, 0, 0, 0, 28, 7),
                ColorOps.withAlpha(AppColors.overlayColor, 0.9F), RoundedCornerShape.of(8));
        layout.Layouts.row(PaddingKt.padding(backed, 12, 6), (kotlin.jvm.functions.Function3) (scope, c, ch) -> {
            // The interval is divided as long integers, so 2500 ms shows as "every 2 s" and
            // anything under 1000 ms as "every 0 s".
            text(state.name() + " · " + status + " · every " + intervalMillis / 1000 + " s", AppColors.footerTextColor, 12, composer);
            return kotlin.Unit.INSTANCE;
        }, composer);
    }

    /** The same bar under its other name. */
    public static void TimeoutField(String status, ConnectionState state, long intervalMillis, ComposeSession composer, int changed) {
        statusBar(status, state, intervalMillis, composer, changed);
    }

    /**
     * Every format other than MGRS and DECIMAL falls to the degrees-minutes-seconds branch. A null
     * format makes the switch throw NullPointerException.
     */
    public static String formatCoordinates(double latitude, double longitude, CoordinateFormat format) {
        switch (format) {
            case MGRS:
                return toMgrs(latitude, longitude);
            case DECIMAL:
                // Locale.US keeps the decimal point a dot whatever the device locale. Six decimals
                // give about 0.1 m of latitude.
                return String.format(Locale.US, "%.6f, %.6f", latitude, longitude);
            default:
                return dms(latitude, 'N', 'S') + " " + dms(longitude, 'E', 'W');
        }
    }

    /** Degrees, minutes and seconds to a hundredth, e.g. 38°53'22.20"N. */
    static String dms(double degrees, char positive, char negative) {
        // The value is rounded once to hundredths of a second before it is split, so the seconds
        // can never show as 60.00. Example: 38.8895 gives 14000220. That splits into 38 degrees,
        // then 320220 / 6000 = 53 minutes, then 2220 / 100 = 22.20 seconds.
        long hundredths = Math.round(Math.abs(degrees) * 360000);
        return String.format(Locale.US, "%d°%02d'%05.2f\"%c", hundredths / 360000, hundredths % 360000 / 6000,
                hundredths % 6000 / 100.0, degrees < 0 ? negative : positive);
    }

    /**
     * MGRS to 1 m on WGS84, e.g. "31N AA 66021 00000" for 0°, 0°: UTM zone (with the Norway and
     * Svalbard exceptions) and latitude band, the 100 km square letters (AA scheme), and easting
     * and northing within the square.
     */
    public static String toMgrs(double latitude, double longitude) {
        // MGRS here covers only 80°S to 84°N. Beyond that, a fixed text is returned instead of
        // grid letters.
        if (latitude < -80 || latitude > 84) {
            return "Outside MGRS (polar)";
        }
        // Longitude 180 or more is shifted by 360, so 180 falls in zone 1 rather than a zone 61.
        double lon = longitude >= 180 ? longitude - 360 : longitude;
        // Six-degree zones counted from 180°W, e.g. longitude 0 gives floor(180 / 6) + 1 = 31.
        int zone = (int) Math.floor((lon + 180) / 6) + 1;
        // Between 56°N and 64°N, longitudes 3° to 12° are put in zone 32, which is widened over
        // that area.
        if (latitude >= 56 && latitude < 64 && lon >= 3 && lon < 12) {
            zone = 32;
        } else if (latitude >= 72 && lon >= 0 && lon < 42) {
            // North of 72°N, only the odd zones 31, 33, 35 and 37 are used between 0° and 42°. The
            // boundaries are at 9°, 21° and 33°.
            zone = lon < 9 ? 31 : lon < 21 ? 33 : lon < 33 ? 35 : 37;
        }
        // The WGS84 semi-major axis and flattening. e2 is the squared eccentricity, ep2 the second
        // eccentricity squared, and k0 the UTM scale on the central meridian.
        double a = 6378137.0;
        double f = 1 / 298.257223563;
        double e2 = f * (2 - f);
        double ep2 = e2 / (1 - e2);
        double k0 = 0.9996;
        double phi = Math.toRadians(latitude);
        double sin = Math.sin(phi);
        double cos = Math.cos(phi);
        double n = a / Math.sqrt(1 - e2 * sin * sin);
        double t = Math.tan(phi) * Math.tan(phi);
        double c = ep2 * cos * cos;
        // The zone's central meridian is (zone - 1) * 6 - 180 + 3, e.g. 3° for zone 31. At 0°, 0°
        // this gives al = cos(0) * toRadians(-3), about -0.0524.
        double al = cos * Math.toRadians(lon - ((zone - 1) * 6 - 180 + 3));
        // The meridian arc length from the equator to phi, as the standard series in e2.
        double m = a * ((1 - e2 / 4 - 3 * e2 * e2 / 64 - 5 * e2 * e2 * e2 / 256) * phi
                - (3 * e2 / 8 + 3 * e2 * e2 / 32 + 45 * e2 * e2 * e2 / 1024) * Math.sin(2 * phi)
                + (15 * e2 * e2 / 256 + 45 * e2 * e2 * e2 / 1024) * Math.sin(4 * phi)
                - (35 * e2 * e2 * e2 / 3072) * Math.sin(6 * phi));
        // The 500000 m false easting keeps the value positive west of the central meridian. At 0°,
        // 0° it comes out near 166021 m.
        double easting = k0 * n * (al + (1 - t + c) * Math.pow(al, 3) / 6
                + (5 - 18 * t + t * t + 72 * c - 58 * ep2) * Math.pow(al, 5) / 120) + 500000;
        double northing = k0 * (m + n * Math.tan(phi) * (al * al / 2 + (5 - t + 9 * c + 4 * c * c) * Math.pow(al, 4) / 24
                + (61 - 58 * t + t * t + 600 * c - 330 * ep2) * Math.pow(al, 6) / 720));
        if (latitude < 0) {
            // South of the equator, 10000000 m is added, so the value stays positive in the
            // southern half.
            northing += 10000000;
        }
        // Band index floor((latitude + 80) / 8), capped at 19 so 80°N to 84°N stays X. Latitude 0
        // gives index 10, letter N.
        char band = BANDS.charAt(Math.min(19, (int) Math.floor((latitude + 80) / 8)));
        // At 0°, 0°: zone 31 uses set 0 and easting 166021 gives digit 1, so the column letter is
        // A. An easting below 100000 would give index -1 and throw.
        char column = COLUMNS[(zone - 1) % 3].charAt((int) Math.floor(easting / 100000) - 1);
        // Even zones shift the row by 5 letters. For zone 31 at the equator, the row is index 0,
        // letter A.
        char row = ROWS.charAt(((int) Math.floor(northing / 100000) + (zone % 2 == 0 ? 5 : 0)) % 20);
        // The last two fields are whole meters within the 100 km square, each zero-padded to five
        // digits. This gives "31N AA 66021 00000" for 0°, 0°.
        return String.format(Locale.US, "%d%c %c%c %05d %05d", zone, band, column, row,
                (long) Math.floor(easting) % 100000, (long) Math.floor(northing) % 100000);
    }

    public static void setVisible(runtime.MutableValue state, boolean visible) {
        state.setValue(visible);
    }

    public static void assignFlag(state.MutableState state, boolean value) {
        state.setValue(value);
    }

    /** A help text with its title and a closing line, and a Close button running onClose. */
    public static void HowItWorksContent(String title, String body, String footer, ElementModifier modifier,
            functions.ZeroArgFunction onClose, ComposeSession composer, int changed) {
        // The title, body and closing line are stacked in order, with the Close button at the
        // bottom. The button's face is PinLambdas.deleteLambda.
        layout.Layouts.column(modifier, LocationScreens.content(c -> {
            LocationScreens.text(title, c);
            LocationScreens.text(body, c);
            LocationScreens.text(footer, c);
            material.Buttons.textButton(onClose, null, false, null, null, null, null, null, null,
                    app.compass.ui.PinLambdas.deleteLambda, c, 0, 4);
        }), composer);
    }
}
