// Stand-in for Material's Icon: an ImageView carrying the content description (the vector is not drawn).
package material;

import android.widget.ImageView;

public final class IconKt {
    private IconKt() {
    }

    public static void Icon(Object imageVector, String contentDescription, Object modifier, long tint, app.runtime.Composer composer,
            int changed, int defaults) {
        ImageView view = new ImageView(composer.getContext());
        view.setContentDescription(contentDescription);
        view.setTag(imageVector);
        composer.emit(view, modifier);
    }
}
