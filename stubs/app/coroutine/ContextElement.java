// Stand-in for Kotlin's CoroutineContext.Element: a context holding itself under its key.
package app.coroutine;

public interface ContextElement extends CoroutineContext {
    ContextKey getKey();
}
