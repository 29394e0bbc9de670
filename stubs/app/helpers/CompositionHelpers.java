// Stand-in for Compose's composite-key-hash update of a new node: remembers the hash and applies it.
package app.helpers;

public final class CompositionHelpers {
    private CompositionHelpers() {
    }

    /**
     * The hash is always stored and applied, even when it equals the remembered one, unlike
     * Compose, which skips an unchanged hash outside insertion.
     */
    public static void updateCompositeKeyHash(int hash, app.runtime.Composer composer, Object value, Object setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }
}
