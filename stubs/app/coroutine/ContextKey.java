// Stand-in for Kotlin's CoroutineContext.Key: the key an element is found under.
package app.coroutine;

public interface ContextKey {
}
