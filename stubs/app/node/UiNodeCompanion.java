// Stand-in for Compose's ComposeUiNode companion under another name.
package app.node;

import node.NodeSetters;

public final class UiNodeCompanion {
    public static final NodeFactory constructor = NodeSetters.CONSTRUCTOR;
    public static final KeyHashSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
    public static final KeyHashSetter setLocalMap = NodeSetters.SET_LOCALS;
    public static final KeyHashSetter setCompositeKeyHash = NodeSetters.SET_KEY_HASH;
    public static final KeyHashSetter setModifier = NodeSetters.SET_MODIFIER;

    private UiNodeCompanion() {
    }
}
