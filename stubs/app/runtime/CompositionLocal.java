// Stand-in for Compose's CompositionLocal: a value every composable can consume, given by its default for the composition.
package app.runtime;

import java.util.function.Function;

public final class CompositionLocal {
    private final Function<Composer, Object> defaultValue;

    public CompositionLocal(Function<Composer, Object> defaultValue) {
        this.defaultValue = defaultValue;
    }

    Object valueIn(Composer composer) {
        return defaultValue.apply(composer);
    }
}
