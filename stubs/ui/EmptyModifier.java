// Stand-in for Compose's Modifier companion under another name.
package ui;

public interface EmptyModifier extends app.runner.ModifierCompanion, C0.q_2 {
    EmptyModifier INSTANCE = Modifiers.EMPTY;
}
