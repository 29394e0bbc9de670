/*
 * Base for coroutine context elements in which each element is a context holding only itself under
 * the key given at construction. fold calls the operation once with this element. plus, minusKey
 * and get are delegated to ContextHelper, with this element as the receiver.
 */
package app.coroutine;

import app.location.ui.ContextHelper;

import functions.ComposableFunction2;

public abstract class AbstractContextElement
        implements ContextElement
{
    public final ContextKey key;

    public AbstractContextElement(ContextKey contextKey)
    {
        this.key = contextKey;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context)
    {
        return ContextHelper.plus(this, context);
    }

    @Override
    public final ContextKey getKey()
    {
        return this.key;
    }

    @Override
    public final Object fold(Object initial, ComposableFunction2 operation)
    {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key)
    {
        return ContextHelper.minusKey(this, key);
    }

    @Override
    public ContextElement get(ContextKey key)
    {
        return ContextHelper.get(this, key);
    }
}
