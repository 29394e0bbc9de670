// Stand-in for a merged lambda class under its short name: what it stands for is its kind (Compose's RectangleShape is one).
package U2;

public class t_2 {
    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }
}
