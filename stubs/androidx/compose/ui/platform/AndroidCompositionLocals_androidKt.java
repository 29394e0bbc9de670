// Stand-in for Compose's LocalContext: the composition's context.
package androidx.compose.ui.platform;

public final class AndroidCompositionLocals_androidKt {
    public static final app.runtime.CompositionLocal LOCAL_CONTEXT = new app.runtime.CompositionLocal(app.runtime.Composer::getContext);

    private AndroidCompositionLocals_androidKt() {
    }
}
