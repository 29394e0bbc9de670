// Stand-in for Compose's ComposableLambdaImpl: a composable block under a key; calling it runs the block in a group of that key.
package lambdas;

public class ComposableLambda implements app.functions.ComposableFunction2, app.functions.ButtonContentFunction,
        kotlin.jvm.functions.Function4 {
    public final int key;
    public final boolean tracked;
    private Object block;

    public ComposableLambda(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    /** The block a remembered lambda runs from now on. */
    public final void update(Object block) {
        this.block = block;
    }

    private Object call(Object composer, Object[] args) {
        app.runtime.Composer c = (app.runtime.Composer) composer;
        // The block gets the caller's changed bits unchanged, inside a plain group, and tracked is
        // never read. Compose's version opens a restart group, records a read of the lambda and
        // adds bits for whether the lambda changed.
        c.startGroup(key);
        try {
            switch (args.length) {
                case 2:
                    return ((kotlin.jvm.functions.Function2) block).invoke(args[0], args[1]);
                case 3:
                    return ((kotlin.jvm.functions.Function3) block).invoke(args[0], args[1], args[2]);
                default:
                    return ((kotlin.jvm.functions.Function4) block).invoke(args[0], args[1], args[2], args[3]);
            }
        } finally {
            c.endGroup();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return call(composer, new Object[]{composer, changed});
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return call(composer, new Object[]{scope, composer, changed});
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        return call(composer, new Object[]{scope, index, composer, changed});
    }
}
