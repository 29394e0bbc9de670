// Stand-in for Compose's Modifier companion, the empty modifier.
package app.runner;

public interface ModifierCompanion extends Modifier {
    ModifierCompanion INSTANCE = ui.Modifiers.EMPTY;
    ModifierCompanion instance = ui.Modifiers.EMPTY;
}
