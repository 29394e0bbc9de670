/*
 * A keyed set of context elements that can be combined, folded, looked up and reduced by key.
 */
package app.coroutine;

import functions.ComposableFunction2;

public interface CoroutineContext
{
    public CoroutineContext plus(CoroutineContext context);

    public Object fold(Object initial, ComposableFunction2 operation);

    public CoroutineContext minusKey(ContextKey key);

    public ContextElement get(ContextKey key);
}
