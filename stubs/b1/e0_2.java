// Stand-in for Compose's UriHandler (AndroidUriHandler) under its short name.
package b1;

public final class e0_2 extends ui.ActivityContext {
    public e0_2(android.content.Context activity) {
        super(activity);
    }
}
