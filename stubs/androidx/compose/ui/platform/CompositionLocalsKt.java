// Stand-in for Compose's LocalUriHandler: a uri handler over the composition's context.
package androidx.compose.ui.platform;

import ui.ActivityContext;

public final class CompositionLocalsKt {
    public static final app.runtime.CompositionLocal LOCAL_URI_HANDLER = new app.runtime.CompositionLocal(composer -> new ActivityContext(composer.getContext()));

    private CompositionLocalsKt() {
    }
}
