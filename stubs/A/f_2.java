// Stand-in for a merged helper class under its short name: Compose's composite-key-hash update and a three-part string concatenation.
package A;

public final class f_2 {
    private f_2() {
    }

    public static void v(int hash, app.runtime.Composer composer, Object value, Object setter) {
        app.helpers.CompositionHelpers.updateCompositeKeyHash(hash, composer, value, setter);
    }

    public static String A(String first, String second, String third) {
        return first + second + third;
    }
}
