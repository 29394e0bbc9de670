// Stand-in for Material's Icon: a 24 dp ImageView with the content description, showing the placeholder picture drawn for the vector's name (res/drawable/icon_filled_lock.png for Filled.Lock).
package material;

import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Locale;

public final class IconKt {
    private IconKt() {
    }

    public static void Icon(Object imageVector, String contentDescription, Object modifier, long tint, app.runtime.Composer composer,
            int changed, int defaults) {
        ImageView view = new ImageView(composer.getContext());
        view.setContentDescription(contentDescription);
        view.setTag(imageVector);
        String name = "icon_" + String.valueOf(imageVector).toLowerCase(Locale.ROOT).replace('.', '_');
        int picture = view.getResources().getIdentifier(name, "drawable", composer.getContext().getPackageName());
        if (picture != 0) {
            view.setImageResource(picture);
        }
        int size = app.runtime.ViewLayouts.px(view, 24);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        composer.emit(view, modifier);
    }
}
