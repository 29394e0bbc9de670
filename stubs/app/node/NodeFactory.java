// Stand-in for Compose's ComposeUiNode.Constructor under another name.
package app.node;

public interface NodeFactory extends node.NodeFactory {
}
