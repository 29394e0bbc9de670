// Stand-in for Compose's Composer under another name (endGroup, currentLocals); joined to app.runtime.Composer.
package runtime;

public class ComposeSession extends Composer {
    public ComposeSession(android.content.Context context) {
        super(context);
    }

    public final void endGroup(boolean isNode) {
        end(isNode);
    }

    public final ComposerLocalMap currentLocals() {
        return (ComposerLocalMap) currentLocalMap();
    }
}
