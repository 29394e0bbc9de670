/*
 * A context with no elements, used through the shared instance. plus returns the other context
 * unchanged, and fold returns the initial value without calling the operation. get finds nothing,
 * and minusKey returns this same object.
 */
package app.coroutine;

import java.io.Serializable;

import functions.ComposableFunction2;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyContext
        implements CoroutineContext, Serializable
{
    public static final EmptyContext instance = new EmptyContext();

    @Override
    public final CoroutineContext plus(CoroutineContext context)
    {
        // A null argument is rejected here, so plus never hands back null.
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public final int hashCode()
    {
        return 0;
    }

    @Override
    public final Object fold(Object initial, ComposableFunction2 operation)
    {
        return initial;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final ContextElement get(ContextKey key)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final String toString()
    {
        return "EmptyCoroutineContext";
    }
}
