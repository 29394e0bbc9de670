// Stand-in for kotlinx.coroutines' SharingStarted constants under a short name.
package z4;

public class I_2 {
    public static final g_2 a = new g_2();
}
