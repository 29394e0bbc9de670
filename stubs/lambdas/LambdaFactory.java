// Stand-in for Compose's rememberComposableLambda: the lambda is remembered in the caller's slots and given the current block.
package lambdas;

public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static RestartableLambda rememberLambda(int key, Object block, app.runtime.Composer composer) {
        return y0.f_2.b(key, block, composer);
    }
}
