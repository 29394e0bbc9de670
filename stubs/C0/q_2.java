// Stand-in for Compose's Modifier under its short name (f is then).
package C0;

public interface q_2 extends ui.ElementModifier {
    default q_2 f(q_2 other) {
        return then(other);
    }
}
