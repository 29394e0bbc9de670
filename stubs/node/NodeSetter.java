// Stand-in for Compose's ComposeUiNode setters (SetMeasurePolicy, SetModifier, ...): hands a value to the node being built.
package node;

public interface NodeSetter {
    void set(app.runtime.Composer.Node node, Object value);
}
