/*
 * Holds the app's colours as packed Compose colour values, each built once from an ARGB literal
 * through ColorOps.pack; the screens read them statically.
 */
package app.theme;

import graphics.ColorOps;

/**
 * The screens' colours, as Compose colour values. Texts are dark on the light screen and light on
 * the dark overlay; the tracking button is green to start and red while tracking runs.
 */
public class AppColors {
    /**
     * The class only holds constants; callers use the static fields.
     */
    protected AppColors() {
    }

    /**
     * titleColor, barColor and tint pack the same value, as do activeColor and destructive, so
     * changing one member of a group leaves the others as they were.
     */
    public static final long titleColor = ColorOps.pack(0xFF12263A);
    public static final long bodyColor = ColorOps.pack(0xFF37474F);
    /** Warnings: the permission cards' tint and the PAUSED label on the overlay. */
    public static final long accentColor = ColorOps.pack(0xFFFFA000);
    /** Tracking on (Stop Tracking) and the SOS label, with white text. */
    public static final long activeColor = ColorOps.pack(0xFFC62828);
    /** Tracking off (Start Tracking). */
    public static final long inactiveColor = ColorOps.pack(0xFF2E7D32);
    public static final long borderColor = ColorOps.pack(0xFF90A4AE);
    /** Dark backing of the labels drawn over the map. */
    public static final long overlayColor = ColorOps.pack(0xFF212121);
    public static final long footerTextColor = ColorOps.pack(0xFFE0E0E0);
    public static final long errorColor = ColorOps.pack(0xFFD32F2F);
    public static final long barColor = ColorOps.pack(0xFF12263A);
    public static final long tint = ColorOps.pack(0xFF12263A);
    public static final long destructive = ColorOps.pack(0xFFC62828);
}
