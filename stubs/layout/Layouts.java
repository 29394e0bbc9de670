// Stand-in for Compose's Column, Row, Box and LazyColumn: LinearLayouts and a FrameLayout holding their content; a LazyColumn composes every item.
package layout;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.BoxScopeInstance;

public final class Layouts {
    private Layouts() {
    }

    public static void column(Object modifier, Object content, app.runtime.Composer composer) {
        linear("Column", LinearLayout.VERTICAL, modifier, content, composer);
    }

    public static void row(Object modifier, Object content, app.runtime.Composer composer) {
        linear("Row", LinearLayout.HORIZONTAL, modifier, content, composer);
    }

    public static void box(Object modifier, Object content, app.runtime.Composer composer) {
        composer.startContainer("Box", new FrameLayout(composer.getContext()), modifier);
        composer.run(content, BoxScopeInstance.INSTANCE);
        composer.endGroup();
    }

    /**
     * Column and Row take no arrangement or alignment here, unlike Compose's Column and Row.
     */
    private static void linear(String key, int orientation, Object modifier, Object content, app.runtime.Composer composer) {
        LinearLayout view = new LinearLayout(composer.getContext());
        view.setOrientation(orientation);
        composer.startContainer(key, view, modifier);
        composer.run(content, material.Buttons.SCOPE);
        composer.endGroup();
    }

    /** The items a LazyColumn's content declares. */
    static final class Items implements LazyListScope {
        final List<Object[]> blocks = new ArrayList<>();

        @Override
        public void items(int count, Object key, Object contentType, Object itemContent) {
            // contentType is dropped here; Compose uses it only to reuse item compositions of the
            // same type.
            blocks.add(new Object[]{count, key, itemContent});
        }
    }

    /** LazyColumn: a vertical LinearLayout with every item, each in a group of its key (or index). */
    public static void lazyColumn(Object modifier, Function1 content, app.runtime.Composer composer) {
        Items items = new Items();
        content.invoke(items);
        LinearLayout view = new LinearLayout(composer.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        composer.startContainer("LazyColumn", view, modifier);
        for (Object[] block : items.blocks) {
            int count = (Integer) block[0];
            for (int index = 0; index < count; index++) {
                Object key = block[1] == null ? index : ((Function1) block[1]).invoke(index);
                composer.startGroup("item:" + key);
                ((kotlin.jvm.functions.Function4) block[2]).invoke(material.Buttons.SCOPE, index, composer, 0);
                composer.endGroup();
            }
        }
        composer.endGroup();
    }
}
