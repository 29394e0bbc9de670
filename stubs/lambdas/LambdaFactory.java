// Stand-in for Compose's rememberComposableLambda: the lambda is remembered in the caller's slots and given the current block.
package lambdas;

public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static RestartableLambda rememberLambda(int key, Object block, app.runtime.Composer composer) {
        Object kept = composer.rememberedValue();
        if (!(kept instanceof RestartableLambda)) {
            kept = new RestartableLambda(key, block, true);
            composer.updateRememberedValue(kept);
        }
        ((RestartableLambda) kept).update(block);
        return (RestartableLambda) kept;
    }
}
