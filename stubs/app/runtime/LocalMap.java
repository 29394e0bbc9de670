// Stand-in for Compose's CompositionLocalMap: the one map every node gets, since locals here take their default values.
package app.runtime;

import runtime.ComposerLocalMap;

final class LocalMap implements ComposerLocalMap {
    static final LocalMap INSTANCE = new LocalMap();
}
