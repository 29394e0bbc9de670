// Stand-in for Compose's Modifier companion under its short name.
package C0;

public interface n_2 extends ui.EmptyModifier {
    n_2 a = ui.Modifiers.EMPTY;
}
