// Stand-in for Compose's ComposeUiNode.Constructor under its short name.
package a1;

public interface n_2 extends app.node.NodeFactory {
}
