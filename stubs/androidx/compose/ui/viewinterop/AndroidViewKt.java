// Stand-in for Compose's AndroidView: the factory's view, made once and kept across passes.
package androidx.compose.ui.viewinterop;

import android.view.View;

public final class AndroidViewKt {
    private AndroidViewKt() {
    }

    public static void AndroidView(kotlin.jvm.functions.Function1 factory, Object modifier, kotlin.jvm.functions.Function1 update,
            app.runtime.Composer composer, int changed) {
        composer.startGroup("AndroidView");
        Object view = composer.rememberedValue();
        if (!(view instanceof View)) {
            view = factory.invoke(composer.getContext());
            composer.updateRememberedValue(view);
        }
        composer.emit((View) view, modifier);
        if (update != null) {
            update.invoke(view);
        }
        composer.endGroup();
    }
}
