// Stand-in for Compose's ComposeUiNode.Constructor: the composer makes the node itself, so this is a token.
package node;

public interface NodeFactory {
}
