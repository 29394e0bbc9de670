// Stand-in for Material's Button, OutlinedButton, TextButton and IconButton: an Android Button whose label is what its content shows (an icon's picture beside it, an icon-only button's word its description), on the container colour given.
package material;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class Buttons {
    /** The receiver handed to row and column content (RowScope, ColumnScope). */
    public static final scopes.ButtonScope SCOPE = new scopes.ButtonScope() {
    };

    private Buttons() {
    }

    /** Button; bit 2 of defaults leaves enabled at true. */
    public static void button(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, app.runtime.Composer composer,
            int changed, int defaults) {
        emit("Button", onClick, modifier, (defaults & 4) != 0 || enabled, content, true, colors, composer);
    }

    public static void outlinedButton(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object interactionSource, Object content,
            app.runtime.Composer composer, int changed, int defaults) {
        emit("OutlinedButton", onClick, modifier, (defaults & 4) != 0 || enabled, content, true, colors, composer);
    }

    public static void textButton(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, app.runtime.Composer composer,
            int changed, int defaults) {
        emit("TextButton", onClick, modifier, (defaults & 4) != 0 || enabled, content, true, colors, composer);
    }

    /** IconButton: content takes no receiver; the label is the icon's content description. */
    public static void iconButton(Function0 onClick, Object modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, app.runtime.Composer composer, int changed, int defaults) {
        emit("IconButton", onClick, modifier, (defaults & 4) != 0 || enabled, content, false, colors, composer);
    }

    private static void emit(String key, Function0 onClick, Object modifier, boolean enabled, Object content, boolean withScope,
            Object colors, app.runtime.Composer composer) {
        LinearLayout shown = new LinearLayout(composer.getContext());
        composer.startDetached(key, shown);
        if (withScope) {
            composer.run(content, SCOPE);
        } else {
            composer.run(content);
        }
        composer.endGroup();
        Button button = new Button(composer.getContext());
        List<String> texts = new ArrayList<>();
        List<String> descriptions = new ArrayList<>();
        collect(shown, texts, descriptions);
        button.setText(String.join(" ", texts.isEmpty() ? descriptions : texts));
        if (!descriptions.isEmpty()) {
            button.setContentDescription(String.join(" ", descriptions));
        }
        ImageView icon = first(shown, ImageView.class);
        if (icon != null && icon.getDrawable() != null) {
            int size = app.runtime.ViewLayouts.px(button, 24);
            icon.getDrawable().setBounds(0, 0, size, size);
            button.setCompoundDrawablePadding(app.runtime.ViewLayouts.px(button, 8));
            if (texts.isEmpty()) {
                // An icon button: the picture over its word, small, as narrow as they are.
                button.setCompoundDrawablesRelative(null, icon.getDrawable(), null, null);
                button.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 11);
                button.setMinWidth(0);
                button.setMinimumWidth(0);
                int gap = app.runtime.ViewLayouts.px(button, 8);
                button.setPadding(gap, gap / 2, gap, gap / 2);
            } else {
                button.setCompoundDrawablesRelative(icon.getDrawable(), null, null, null);
            }
        }
        if (colors instanceof Containers.ContainerColors) {
            // buttonColors(containerColor): the label takes Material's content colour on it, white.
            button.setBackgroundTintList(app.runtime.ViewLayouts.enabledOr(app.runtime.ViewLayouts.argb(((Containers.ContainerColors) colors).containerColor), 0x1F));
            button.setTextColor(app.runtime.ViewLayouts.enabledOr(0xFFFFFFFF, 0x61));
        }
        button.setEnabled(enabled);
        button.setOnClickListener(v -> onClick.invoke());
        composer.emit(button, modifier);
    }

    /** The texts and content descriptions a piece of content shows, in order. */
    static void collect(View view, List<String> texts, List<String> descriptions) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            descriptions.add(view.getContentDescription().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, descriptions);
            }
        }
    }

    /** The first view of that type content shows: the icon whose picture the button shows. */
    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts content shows, joined, for labels and hints. */
    static String textOf(Object content, app.runtime.Composer composer, String key) {
        if (content == null) {
            return null;
        }
        LinearLayout shown = new LinearLayout(composer.getContext());
        composer.startDetached(key, shown);
        composer.run(content);
        composer.endGroup();
        List<String> texts = new ArrayList<>();
        collect(shown, texts, texts);
        return String.join(" ", texts);
    }
}
