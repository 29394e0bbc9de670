package textlayout;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

/**
 * Holds the parameters used for text layout calculations.
 * All parameters are collected in one object so that they can be easily propagated.
 */
public final class TextParams {
    /** The TextPaint instance used for text measurement and layout */
    public final TextPaint paint;
    /** The text direction heuristic (e.g., LTR or RTL) */
    public final TextDirectionHeuristic textDirection;
    /** The line breaking strategy for text layout */
    public final int breakStrategy;
    /** The hyphenation frequency determining how words are split */
    public final int hyphenationFrequency;

    /**
     * Creates a new TextParams instance with the specified parameters.
     * On Android 10 (Q) and above, this also builds a PrecomputedText.Params
     * from the same values.
     *
     * @param paint The TextPaint instance for text measurement
     * @param textDirection The text direction heuristic
     * @param breakStrategy The line breaking strategy
     * @param hyphenationFrequency The hyphenation frequency
     */
    public TextParams(TextPaint paint, TextDirectionHeuristic textDirection, int breakStrategy,
               int hyphenationFrequency) {
        // The precomputed params need API 29 here; on older releases only the plain fields below
        // are stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PrecomputedText.Params.Builder builder =
                    TextLayoutHelper.createParamsBuilder(paint)
                            .setBreakStrategy(breakStrategy)
                            .setHyphenationFrequency(hyphenationFrequency)
                            .setTextDirection(textDirection);
            TextLayoutHelper.buildParams(builder);
        }
        // The paint is stored by reference, so later changes to it change equals, hashCode and
        // toString results.
        this.paint = paint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Creates a new TextParams instance from an existing PrecomputedText.Params.
     *
     * @param params The PrecomputedText.Params to convert
     */
    public TextParams(PrecomputedText.Params params) {
        // PrecomputedText.Params exists only from API 28, so this constructor needs at least that
        // level.
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    /**
     * Compares this TextParams instance with another for equality.
     * Two TextParams are considered equal if their break strategy, hyphenation frequency,
     * text size, text scale, text skew, letter spacing, font feature settings, paint flags,
     * elegant text height, text locales, typeface and text direction are equal.
     *
     * @param o The object to compare with
     * @return true if the objects are equal, false otherwise
     */
    @Override
    public final boolean equals(Object o) {
        // The same instance is always equal, even when a float setting is NaN and the field
        // comparisons below would fail.
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextParams)) {
            return false;
        }
        // Float settings are compared with ==, so a NaN text size never matches, while 0.0 and
        // -0.0 do match. The text direction must be the same heuristic instance, not just an
        // equivalent one.
        TextParams other = (TextParams) o;
        // Check if text layout related parameters are the same
        return  this.breakStrategy == other.breakStrategy
                && this.hyphenationFrequency == other.hyphenationFrequency
                && this.paint.getTextSize() == other.paint.getTextSize()
                && this.paint.getTextScaleX() == other.paint.getTextScaleX()
                && this.paint.getTextSkewX() == other.paint.getTextSkewX()
                && this.paint.getLetterSpacing() == other.paint.getLetterSpacing()
                && equalsForTextPaint(this.paint, other.paint)
                && this.textDirection == other.textDirection;
    }

    /**
     * Compares two paints for equality on the settings that affect text layout.
     *
     * @param lpaint The first paint to compare
     * @param rpaint The second paint to compare
     * @return true if the relevant text layout settings are equal, false otherwise
     */
    private static boolean equalsForTextPaint(Paint lpaint, Paint rpaint) {
        // TextUtils.equals treats two null font feature strings as equal and a null and a non-null
        // one as different.
        if (lpaint.getTextSize() != rpaint.getTextSize()
                || lpaint.getTextScaleX() != rpaint.getTextScaleX()
                || lpaint.getTextSkewX() != rpaint.getTextSkewX()
                || lpaint.getLetterSpacing() != rpaint.getLetterSpacing()
                || !TextUtils.equals(lpaint.getFontFeatureSettings(),
                rpaint.getFontFeatureSettings())) {
            return false;
        }
        // All paint flags must match bit for bit, the elegant text height flag too, and the locale
        // lists must be equal in content and order.
        if (lpaint.getFlags() != rpaint.getFlags()
                || lpaint.isElegantTextHeight() != rpaint.isElegantTextHeight()
                || !lpaint.getTextLocales().equals(rpaint.getTextLocales())) {
            return false;
        }
        if (!equalsTypeface(lpaint.getTypeface(), rpaint.getTypeface())) {
            return false;
        }
        return true;
    }

    /**
     * Two null typefaces count as equal and one null as different, so Typeface.equals is only ever
     * called on a non-null value.
     */
    private static boolean equalsTypeface(Typeface l, Typeface r) {
        if (l == null && r == null) {
            return true;
        } else if (l == null || r == null) {
            return false;
        }
        return l.equals(r);
    }

    /**
     * Computes the hash code for this TextParams instance.
     * The hash code is computed from the key properties that affect text layout.
     *
     * @return The hash code for this instance
     */
    @Override
    public final int hashCode() {
        // The float settings are boxed by Objects.hash, so their hashes come from Float.hashCode.
        return Objects.hash(
                paint.getTextSize(),
                paint.getTextScaleX(),
                paint.getTextSkewX(),
                paint.getLetterSpacing(),
                paint.getFlags(),
                paint.getTextLocales(),
                paint.getTypeface(),
                paint.isElegantTextHeight(),
                textDirection,
                breakStrategy,
                hyphenationFrequency);
    }

    /**
     * Returns a string representation of this TextParams instance
     * listing the paint settings, text direction, break strategy and hyphenation frequency.
     */
    @SuppressWarnings("AutoBoxing")
    @Override
    public final String toString() {
        // getFontVariationSettings exists only from API 26.
        return new StringBuilder("{")
                .append("textSize=").append(paint.getTextSize())
                .append(", textScaleX=").append(paint.getTextScaleX())
                .append(", textSkewX=").append(paint.getTextSkewX())
                .append(", letterSpacing=").append(paint.getLetterSpacing())
                .append(", elegantTextHeight=").append(paint.isElegantTextHeight())
                .append(", textLocale=").append(paint.getTextLocales())
                .append(", typeface=").append(paint.getTypeface())
                .append(", variationSettings=").append(paint.getFontVariationSettings())
                .append(", textDir=").append(textDirection)
                .append(", breakStrategy=").append(breakStrategy)
                .append(", hyphenationFrequency=").append(hyphenationFrequency)
                .append("}")
                .toString();
    }
}
