// Stand-in for Compose's ComposeUiNode companion under its short name.
package a1;

import node.NodeSetters;

public final class i_2 {
    public static final n_2 b = NodeSetters.CONSTRUCTOR;
    public static final h e = NodeSetters.SET_MEASURE_POLICY;
    public static final h d = NodeSetters.SET_LOCALS;
    public static final h f = NodeSetters.SET_KEY_HASH;
    public static final h c = NodeSetters.SET_MODIFIER;

    private i_2() {
    }
}
