// Stand-in for Compose's ComposableLambdaImpl under another name.
package lambdas;

public class RestartableLambda extends composition.ComposableLambda {
    public RestartableLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
