// Stand-in for Compose's RectangleShape under a short name: a plain value, one of the small library lambdas U2.t_2 (kind 0).
package J0;

public final class K_2 {
    public static final U2.t_2 a = new U2.t_2(0);

    private K_2() {
    }
}
