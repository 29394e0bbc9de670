// Stand-in for Compose's materializeModifier under another name.
package app.runner;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static ui.ElementModifier materialize(Object modifier, app.runtime.Composer composer) {
        return ui.Modifiers.materialize(modifier, composer);
    }
}
