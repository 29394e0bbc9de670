// Stand-in for Material's containers: Card, Surface, Scaffold and AlertDialog as Android view groups, and the colours handed to cards and buttons (plain values, filling them).
package material;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.runtime.ViewLayouts;
import layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.SizeKt;
import graphics.RoundedCornerShape;

public final class Containers {
    private Containers() {
    }

    /** Material's default card colour (surface container highest), where the code gives none. */
    static final int CARD = 0xFFE6E0E9;

    /** Colours given to a card or a button: the container's fill. */
    public static final class ContainerColors {
        public final long containerColor;

        public ContainerColors(long containerColor) {
            this.containerColor = containerColor;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ContainerColors && ((ContainerColors) o).containerColor == containerColor;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(containerColor);
        }
    }

    /** Card: a vertical LinearLayout on its container colour, with rounded corners, holding its column content. */
    public static void card(Object modifier, Object shape, Object colors, Object elevation, Object border, Object content,
            app.runtime.Composer composer, int changed, int defaults) {
        LinearLayout view = new LinearLayout(composer.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        int fill = colors instanceof ContainerColors ? ViewLayouts.argb(((ContainerColors) colors).containerColor) : CARD;
        view.setBackground(ViewLayouts.fill(view, fill, RoundedCornerShape.of(12)));
        composer.startContainer("Card", view, modifier);
        composer.run(content, Buttons.SCOPE);
        composer.endGroup();
    }

    /** Surface: a FrameLayout holding its content. */
    public static void surface(Object modifier, Object content, app.runtime.Composer composer) {
        composer.startContainer("Surface", new FrameLayout(composer.getContext()), modifier);
        composer.run(content);
        composer.endGroup();
    }

    /**
     * Scaffold: a vertical LinearLayout filling the screen with the top bar's row, the content
     * (given its padding) in the space left, and the bottom bar's row.
     */
    public static void scaffold(Object modifier, Object topBar, Object bottomBar, Object content, app.runtime.Composer composer) {
        LinearLayout view = new LinearLayout(composer.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        composer.startContainer("Scaffold", view, ui.Modifiers.then(modifier, SizeKt.FILL_MAX_SIZE));
        bar("topBar", topBar, composer);
        composer.startContainer("body", new FrameLayout(composer.getContext()),
                SizeKt.fillMaxWidth(ui.Modifiers.with(null, "weight", 1.0F), 1.0F));
        composer.run(content, new PaddingValuesImpl(0, 0, 0, 0));
        composer.endGroup();
        bar("bottomBar", bottomBar, composer);
        composer.endGroup();
    }

    private static void bar(String key, Object content, app.runtime.Composer composer) {
        LinearLayout row = new LinearLayout(composer.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        composer.startContainer(key, row, SizeKt.fillMaxWidth(null, 1.0F));
        composer.run(content);
        composer.endGroup();
    }

    /**
     * AlertDialog: over the whole screen (added to the ComposeView), a dimming scrim that takes the
     * taps and, centred on it, an opaque panel with the title, the text (scrolling where it is taller
     * than the screen) and the buttons at its end; onDismissRequest is the caller's to run.
     */
    public static void alertDialog(Object onDismissRequest, Object confirmButton, Object dismissButton, Object title, Object text,
            app.runtime.Composer composer) {
        FrameLayout scrim = new FrameLayout(composer.getContext());
        scrim.setBackgroundColor(0x99000000);
        scrim.setClickable(true);
        LinearLayout panel = new LinearLayout(composer.getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackground(ViewLayouts.fill(panel, 0xFFFFFFFF, RoundedCornerShape.of(28)));
        int gap = ViewLayouts.px(panel, 24);
        panel.setPadding(gap, gap, gap, gap);
        composer.startDetached("AlertDialog", panel);
        composer.run(title);
        ScrollView scroll = new ScrollView(composer.getContext());
        composer.startContainer("text", scroll, SizeKt.fillMaxWidth(ui.Modifiers.with(null, "weight", 1.0F), 1.0F));
        LinearLayout body = new LinearLayout(composer.getContext());
        body.setOrientation(LinearLayout.VERTICAL);
        composer.startContainer("body", body, SizeKt.fillMaxWidth(null, 1.0F));
        composer.run(text);
        composer.endGroup();
        composer.endGroup();
        LinearLayout buttons = new LinearLayout(composer.getContext());
        buttons.setGravity(Gravity.END);
        composer.startContainer("buttons", buttons, SizeKt.fillMaxWidth(null, 1.0F));
        composer.run(dismissButton);
        composer.run(confirmButton);
        composer.endGroup();
        composer.endGroup();
        FrameLayout.LayoutParams centred = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        centred.setMargins(gap, gap, gap, gap);
        scrim.addView(panel, centred);
        composer.rootContainer().addView(scrim, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
