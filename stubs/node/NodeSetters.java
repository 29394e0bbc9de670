// Stand-in for Compose's ComposeUiNode companion: the node constructor and the setters the composer applies.
package node;

public final class NodeSetters {
    /** One setter; which node property it fills is its kind. Locals and key hash are taken and not kept. */
    static final class Setter implements a1.h, a1.n_2 {
        final int kind;

        Setter(int kind) {
            this.kind = kind;
        }

        @Override
        public void set(app.runtime.Composer.Node node, Object value) {
            if (kind == 1) {
                node.policy = value;
            } else if (kind == 4) {
                node.modifier = value;
            }
        }
    }

    public static final a1.n_2 CONSTRUCTOR = new Setter(0);
    public static final a1.h SET_MEASURE_POLICY = new Setter(1);
    public static final a1.h SET_LOCALS = new Setter(2);
    public static final a1.h SET_KEY_HASH = new Setter(3);
    public static final a1.h SET_MODIFIER = new Setter(4);

    private NodeSetters() {
    }
}
