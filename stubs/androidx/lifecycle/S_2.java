// Stand-in for a Compose helper under this short name: closes the current replace group, opens the next one and reads its remembered value.
package androidx.lifecycle;

public final class S_2 {
    private S_2() {
    }

    public static Object e(app.runtime.Composer composer, boolean isNode, int key) {
        composer.end(isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
