// Stand-in for Compose's FontWeight under its short name.
package o1;

public final class k_2 extends app.text.TextWeight {
    public static final k_2 e = new k_2(700);

    public k_2(int weight) {
        super(weight);
    }
}
