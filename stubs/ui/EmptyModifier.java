// Stand-in for Compose's Modifier companion under another name.
package ui;

public interface EmptyModifier extends app.runner.ModifierCompanion, ElementModifier {
    EmptyModifier INSTANCE = Modifiers.EMPTY;
}
