// Stand-in for Compose's Composer under another name (getSkipping); joined to app.runtime.Composer.
package runtime;

public class Composer extends app.runtime.Composer {
    public Composer(android.content.Context context) {
        super(context);
    }

    public final boolean getSkipping() {
        return isSkipping();
    }
}
