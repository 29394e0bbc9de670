// Stand-in for Compose's CompositionLocalMap: the locals a node is given (handed on, not read here).
package app.runtime;

public interface CompositionLocalMap {
}
