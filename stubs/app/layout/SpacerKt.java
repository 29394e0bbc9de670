// Stand-in for Compose's Spacer: an empty View.
package app.layout;

public final class SpacerKt {
    private SpacerKt() {
    }

    public static void spacer(Object modifier, app.runtime.Composer composer) {
        composer.emit(new android.widget.Space(composer.getContext()), modifier);
    }
}
