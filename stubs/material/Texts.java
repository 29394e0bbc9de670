// Stand-in for Material's Text: a TextView with the text in the colour, size (sp), weight and alignment given.
package material;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;
import text.TextAlign;

public final class Texts {
    private Texts() {
    }

    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, app.runtime.Composer composer,
            int changed, int changed1, int defaults) {
        TextView view = new TextView(composer.getContext());
        view.setText(text);
        if (color != 0L) {
            view.setTextColor(app.runtime.ViewLayouts.argb(color));
        }
        if (fontSize >>> 32 == 1L) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.intBitsToFloat((int) fontSize));
        }
        if (textAlign instanceof TextAlign && ((TextAlign) textAlign).value == 3) {
            view.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        }
        if (fontWeight instanceof app.text.TextWeight && ((app.text.TextWeight) fontWeight).weight >= 600) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        composer.emit(view, modifier);
    }
}
