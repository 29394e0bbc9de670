// Stand-in for Compose's rememberComposableLambda under its short name.
package y0;

public final class f_2 {
    private f_2() {
    }

    public static a_2 b(int key, Object block, app.runtime.Composer composer) {
        Object kept = composer.rememberedValue();
        if (!(kept instanceof a_2)) {
            kept = new a_2(key, block, true);
            composer.updateRememberedValue(kept);
        }
        ((a_2) kept).update(block);
        return (a_2) kept;
    }
}
