// Stand-in for Material's OutlinedTextField: an EditText showing value, hinted with its label, calling onValueChange on each edit, with the label small over its text once it has one; its icons and supporting text follow it.
package material;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class TextFields {
    private TextFields() {
    }

    /** Bit 3 of defaults leaves enabled at true. */
    public static void outlinedTextField(String value, Function1 onValueChange, Object modifier, boolean enabled, boolean readOnly,
            Object textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object prefix, Object suffix,
            Object supportingText, boolean isError, Object visualTransformation, Object keyboardOptions, Object keyboardActions,
            boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape, Object colors,
            app.runtime.Composer composer, int changed, int changed1, int changed2, int defaults) {
        composer.startGroup("TextField");
        EditText edit = new EditText(composer.getContext());
        String hint = Buttons.textOf(label, composer, "label");
        if (hint == null || hint.isEmpty()) {
            hint = Buttons.textOf(placeholder, composer, "placeholder");
        }
        edit.setHint(hint);
        edit.setSingleLine(singleLine);
        if (keyboardOptions instanceof text.KeyboardConfig) {
            int type = ((text.KeyboardConfig) keyboardOptions).inputType();
            if (type != 0) {
                edit.setInputType(type);
            }
        }
        edit.setText(value);
        edit.setEnabled(((defaults & 8) != 0 || enabled) && !readOnly);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(value)) {
                    onValueChange.invoke(s.toString());
                }
            }
        });
        edit.setMinWidth(app.runtime.ViewLayouts.px(edit, 280));
        // The field comes before its label, so that a look-up by the label finds the field first.
        FrameLayout field = new FrameLayout(composer.getContext());
        field.addView(edit, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // As Compose's label: the hint while the field is empty, then small over the text.
        if (hint != null && !hint.isEmpty() && value != null && !value.isEmpty()) {
            TextView caption = new TextView(composer.getContext());
            caption.setText(hint);
            caption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            caption.setTextColor(0xFF49454F);
            field.addView(caption, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.START));
            edit.setPaddingRelative(edit.getPaddingStart(), edit.getPaddingTop() + app.runtime.ViewLayouts.px(edit, 16),
                    edit.getPaddingEnd(), edit.getPaddingBottom());
        }
        composer.emit(field, modifier);
        composer.run(leadingIcon);
        composer.run(trailingIcon);
        composer.run(supportingText);
        composer.endGroup();
    }
}
