// Stand-in for Compose's ComposableLambdaImpl under another name.
package composition;

public class ComposableLambda extends lambdas.ComposableLambda {
    public ComposableLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
