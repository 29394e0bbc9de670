// Stand-in for a small library lambda with a kind: under kind 4, DataStore's corruption handler (a corrupt file reads as empty); under kind 0, Compose's RectangleShape.
package lambdas;

public class MergedLambda {
    public final int kind;

    public MergedLambda(int kind) {
        this.kind = kind;
    }
}
