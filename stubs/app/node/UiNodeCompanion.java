// Stand-in for Compose's ComposeUiNode companion under another name.
package app.node;

import node.NodeSetters;

public final class UiNodeCompanion {
    public static final a1.n_2 constructor = NodeSetters.CONSTRUCTOR;
    public static final a1.h setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
    public static final a1.h setLocalMap = NodeSetters.SET_LOCALS;
    public static final a1.h setCompositeKeyHash = NodeSetters.SET_KEY_HASH;
    public static final a1.h setModifier = NodeSetters.SET_MODIFIER;

    private UiNodeCompanion() {
    }
}
