package textlayout;

import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.WindowManager;

/**
 * Static helpers around text layout and window layout APIs.
 */
public abstract class TextLayoutHelper {

    /**
     * Creates a new Params.Builder for precomputed text layout with the specified TextPaint.
     *
     * @param paint The TextPaint to use for the precomputed text layout
     * @return A new Params.Builder configured with the provided paint
     */
    public static PrecomputedText.Params.Builder createParamsBuilder(
            TextPaint paint) {
        // PrecomputedText.Params.Builder exists only from API 28, so callers must be on Android P
        // or later.
        return new PrecomputedText.Params.Builder(paint);
    }

    /**
     * Builds the parameters for precomputed text layout.
     *
     * @param builder The Params.Builder to build from
     */
    public static void buildParams(
            PrecomputedText.Params.Builder builder) {
        // Callers must have applied every builder setting before this call.
        builder.build();
    }

    /**
     * Sets whether to use line spacing from font fallbacks in the StaticLayout.Builder.
     *
     * @param builder The StaticLayout.Builder to configure
     * @param useSpacingFromFallback Whether to use line spacing from font fallbacks
     */
    public static void setLineSpacingFallbacks(
            StaticLayout.Builder builder, boolean useSpacingFromFallback) {
        // StaticLayout.Builder.setUseLineSpacingFromFallbacks exists only from API 28.
        builder.setUseLineSpacingFromFallbacks(useSpacingFromFallback);
    }

    /**
     * Lets the window extend into the display cutout area on the short edges of the screen.
     *
     * @param attributes Window attributes to change.
     * @see WindowManager.LayoutParams#LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
     */
    public static void useShortEdgesCutout(WindowManager.LayoutParams attributes) {
        // layoutInDisplayCutoutMode and SHORT_EDGES exist only from API 28.
        attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    /**
     * Always lets the window use the display cutout area.
     *
     * @param attributes Window attributes to change.
     * @see WindowManager.LayoutParams#LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
     */
    public static void useAlwaysCutout(WindowManager.LayoutParams attributes) {
        // LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS exists only from API 30, so callers must check the
        // SDK level first.
        attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
