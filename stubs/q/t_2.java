// Stand-in for Kotlin's string concatenation helper (Intrinsics.stringPlus) under a short name.
package q;

public class t_2 {
    public static String c(String first, Object second) {
        return first + second;
    }
}
