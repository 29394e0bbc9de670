// Stand-in for Compose's RectangleShape under a short name: a plain value, one of the small library lambdas MergedLambda (kind 0).
package J0;

import lambdas.MergedLambda;

public final class K_2 {
    public static final MergedLambda a = new MergedLambda(0);

    private K_2() {
    }
}
