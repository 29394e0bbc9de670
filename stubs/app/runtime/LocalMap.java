// Stand-in for Compose's CompositionLocalMap: the one map every node gets, since locals here take their default values.
package app.runtime;

final class LocalMap implements q0.e0_2 {
    static final LocalMap INSTANCE = new LocalMap();
}
