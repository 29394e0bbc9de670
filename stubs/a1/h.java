// Stand-in for Compose's ComposeUiNode setter type under its short name.
package a1;

public interface h extends app.node.KeyHashSetter {
}
