// Stand-in for Material's Text: a TextView with the text; colours, sizes and styles are kept out of the view (no drawing).
package material;

import android.widget.TextView;

public final class Texts {
    private Texts() {
    }

    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, app.runtime.Composer composer,
            int changed, int changed1, int defaults) {
        TextView view = new TextView(composer.getContext());
        view.setText(text);
        composer.emit(view, modifier);
    }
}
