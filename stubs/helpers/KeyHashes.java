// Stand-in for Compose's composite-key-hash update under another name.
package helpers;

public final class KeyHashes {
    private KeyHashes() {
    }

    public static void applyHash(int hash, app.runtime.Composer composer, Object value, Object setter) {
        app.helpers.CompositionHelpers.updateCompositeKeyHash(hash, composer, value, setter);
    }
}
