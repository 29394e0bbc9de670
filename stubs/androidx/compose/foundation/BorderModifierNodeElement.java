// Stand-in for Compose's border modifier element: width, brush and shape kept as plain values.
package androidx.compose.foundation;

public final class BorderModifierNodeElement extends ui.Modifiers.Element {
    public BorderModifierNodeElement(float width, Object brush, Object shape) {
        super("border", width, brush, shape);
    }
}
