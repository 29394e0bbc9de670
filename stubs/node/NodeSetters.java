// Stand-in for Compose's ComposeUiNode companion: the node constructor and the setters the composer applies.
package node;

import app.node.KeyHashSetter;

public final class NodeSetters {
    /** One setter; which node property it fills is its kind. Locals and key hash are taken and not kept. */
    static final class Setter implements KeyHashSetter, app.node.NodeFactory {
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

    public static final app.node.NodeFactory CONSTRUCTOR = new Setter(0);
    public static final KeyHashSetter SET_MEASURE_POLICY = new Setter(1);
    public static final KeyHashSetter SET_LOCALS = new Setter(2);
    public static final KeyHashSetter SET_KEY_HASH = new Setter(3);
    public static final KeyHashSetter SET_MODIFIER = new Setter(4);

    private NodeSetters() {
    }
}
