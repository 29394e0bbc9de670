// Stand-in for Compose's ComposableLambdaImpl under its short name.
package y0;

public class a_2 extends lambdas.RestartableLambda {
    public a_2(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
