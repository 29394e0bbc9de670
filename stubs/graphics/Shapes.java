// Stand-in for Compose's RectangleShape: a plain value, one of the small library lambdas MergedLambda (kind 0).
package graphics;

import lambdas.MergedLambda;

public final class Shapes {
    public static final MergedLambda RECTANGLE = new MergedLambda(0);

    private Shapes() {
    }
}
