// Stand-in for Kotlin's Reflection factory holder under a short name.
package m4;

public class u_2 {
    public static final u_2 a = new u_2();
}
