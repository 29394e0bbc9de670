// Stand-in for Compose's Arrangement.Top under another name.
package layout;

public final class Spacings {
    public static final Spacing DEFAULT = app.layout.Arrangements.TOP;

    private Spacings() {
    }
}
