// Stand-in for Kotlin's StringsKt under a short name: isBlank hands on to kotlin.text.
package text;

public final class Strings {
    private Strings() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
