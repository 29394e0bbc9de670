/*
 * Coroutine body that checks whether the captured Cancellable's result is available. invoke builds
 * a fresh copy bound to the given continuation through create and runs its body once with Unit;
 * nothing in the body suspends, so the whole check finishes before invoke returns.
 */
package app.scanner;

import app.coroutine.Continuation;

import app.location.ui.AvailabilityUtils;
import app.location.ui.ResultUtils;

import runtime.MutableState;

import coroutines.CoroutineScope;

import availability.Cancellable;

import functions.ComposableFunction2;

import kotlin.Unit;

import suspend.SuspendLambda;

public final class CheckAvailabilityCoroutine extends SuspendLambda implements ComposableFunction2 {
    public final Cancellable $this_apply;
    public final MutableState<Boolean> $hasStartedScanning$delegate;

    public CheckAvailabilityCoroutine(Cancellable cancellable, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$this_apply = cancellable;
        this.$hasStartedScanning$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        CheckAvailabilityCoroutine coroutine = (CheckAvailabilityCoroutine) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new CheckAvailabilityCoroutine(this.$this_apply, this.$hasStartedScanning$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in on resume is rethrown here, before the availability check
        // runs.
        ResultUtils.throwOnFailure(obj);
        if (AvailabilityUtils.isAvailable(this.$this_apply.getResult())) {
            ((Boolean) this.$hasStartedScanning$delegate.getValue()).booleanValue();
        }
        return Unit.INSTANCE;
    }
}
