// Stand-in for a small library lambda with a kind; under kind 4, DataStore's corruption handler (a corrupt file reads as empty).
package U2;

public class t_2 {
    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }
}
