// Stand-in for Compose's ComposeUiNode setter type under another name.
package app.node;

public interface KeyHashSetter extends node.NodeSetter {
}
