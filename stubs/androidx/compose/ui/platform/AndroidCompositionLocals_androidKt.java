// Stand-in for Compose's LocalContext (b): the composition's context.
package androidx.compose.ui.platform;

public final class AndroidCompositionLocals_androidKt {
    public static final app.runtime.CompositionLocal b = new app.runtime.CompositionLocal(app.runtime.Composer::getContext);

    private AndroidCompositionLocals_androidKt() {
    }
}
