/*
 * Receives a coroutine's result and exposes the coroutine's context.
 */
package app.coroutine;

public interface Continuation
{
    public CoroutineContext getContext();

    public void resumeWith(Object result);
}
