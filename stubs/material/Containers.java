// Stand-in for Material's containers: Card, Surface, Scaffold and AlertDialog as Android view groups, and the colours handed to cards and buttons (plain values).
package material;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class Containers {
    private Containers() {
    }

    /** Colours given to a card or a button: kept, not drawn. */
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

    /** Card: a vertical LinearLayout holding its column content. */
    public static void card(Object modifier, Object shape, Object colors, Object elevation, Object border, Object content,
            app.runtime.Composer composer, int changed, int defaults) {
        LinearLayout view = new LinearLayout(composer.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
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

    /** Scaffold: a vertical LinearLayout with the top bar, the content (given its padding) and the bottom bar. */
    public static void scaffold(Object modifier, Object topBar, Object bottomBar, Object content, app.runtime.Composer composer) {
        LinearLayout view = new LinearLayout(composer.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        composer.startContainer("Scaffold", view, modifier);
        composer.run(topBar);
        composer.startContainer("body", new FrameLayout(composer.getContext()), null);
        composer.run(content, new Z.P_2(0, 0, 0, 0));
        composer.endGroup();
        composer.run(bottomBar);
        composer.endGroup();
    }

    /**
     * AlertDialog: a vertical LinearLayout shown over the whole screen (added to the ComposeView),
     * with the title, the text and the buttons; onDismissRequest is the caller's to run.
     */
    public static void alertDialog(Object onDismissRequest, Object confirmButton, Object dismissButton, Object title, Object text,
            app.runtime.Composer composer) {
        LinearLayout view = new LinearLayout(composer.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setClickable(true);
        composer.startDetached("AlertDialog", view);
        composer.run(title);
        composer.run(text);
        composer.run(dismissButton);
        composer.run(confirmButton);
        composer.endGroup();
        composer.rootContainer().addView(view);
    }
}
