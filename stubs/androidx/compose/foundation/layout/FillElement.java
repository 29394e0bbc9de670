// Stand-in for Compose's FillElement (fillMaxSize/fillMaxWidth): a plain modifier element with its direction and fraction.
package androidx.compose.foundation.layout;

public final class FillElement extends ui.Modifiers.Element {
    public FillElement(String direction, float fraction) {
        super("fill" + direction, fraction);
    }
}
