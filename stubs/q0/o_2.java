// Stand-in for Compose's Composer under its short name; the composer object ComposeView makes, so it is every Composer name at once.
package q0;

public class o_2 extends runtime.ComposeSession {
    /** compoundKeyHash under its short name, kept equal to it. */
    public int P;
    /** inserting under its short name, kept equal to it. */
    public boolean O;

    public o_2(android.content.Context context) {
        super(context);
    }

    @Override
    protected void syncFields() {
        super.syncFields();
        P = compoundKeyHash;
        O = inserting;
    }

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean g(boolean value) {
        return changed(value);
    }

    public final boolean h(Object value) {
        return changedInstance(value);
    }

    public final boolean x() {
        return isSkipping();
    }

    public final void L() {
        skipToGroupEnd();
    }

    public final e0_2 m() {
        return (e0_2) currentLocalMap();
    }

    public final void U() {
        startReusableNode();
    }

    public final void l(Object factory) {
        createNode(factory);
    }

    public final void d0() {
        useNode();
    }

    public final Object G() {
        return rememberedValue();
    }

    public final void a0(Object value) {
        updateRememberedValue(value);
    }

    public final void Q(int key) {
        startReplaceGroup(key);
    }

    public final void p(boolean isNode) {
        end(isNode);
    }

    public final Object k(Object local) {
        return consume(local);
    }
}
