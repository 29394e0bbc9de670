// Stand-in for Kotlin's CharSequence.isNullOrEmpty under another name.
package text;

public final class TextUtils {
    private TextUtils() {
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
