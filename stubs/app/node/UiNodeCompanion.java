// Stand-in for Compose's ComposeUiNode companion under another name.
package app.node;

import node.NodeSetters;

public final class UiNodeCompanion {
    public static final app.node.NodeFactory constructor = NodeSetters.CONSTRUCTOR;
    public static final app.node.KeyHashSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
    public static final app.node.KeyHashSetter setLocalMap = NodeSetters.SET_LOCALS;
    public static final app.node.KeyHashSetter setCompositeKeyHash = NodeSetters.SET_KEY_HASH;
    public static final app.node.KeyHashSetter setModifier = NodeSetters.SET_MODIFIER;

    private UiNodeCompanion() {
    }
}
