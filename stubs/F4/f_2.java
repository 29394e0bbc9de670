// Stand-in for Okio's system FileSystem under a short name.
package F4;

public class f_2 {
    public static final okio.FileSystem a = okio.FileSystem.SYSTEM;
}
