/*
 * Coroutine body that copies a non-null EnrollmentParameters into a state holder and then sets a
 * loaded flag to true. invoke gets a fresh instance bound to the given continuation through create
 * and resumes it at once with Unit. With no suspension point, the writes finish before invoke
 * returns. create carries the source and both holders over unchanged.
 */
package app.compass.ui;

import app.location.ui.ResultUtils;
import app.settings.EnrollmentParameters;

import continuation.Resumable;

import coroutine.SuspendBlock;

import functions.ComposableFunction2;

import launch.TaskScope;

import runtime.MutableValue;

import kotlin.Unit;

/**
 * Coroutine body that, when a value is present, stores it in the state holder
 * and marks it as loaded.
 */
public final class PinLoadEffect extends SuspendBlock implements ComposableFunction2 {
        public final EnrollmentParameters source;
    public final MutableValue stateHolder;
    public final MutableValue loadedFlag;
    public PinLoadEffect(EnrollmentParameters source, MutableValue stateHolder, MutableValue loadedFlag, Resumable continuation) {super(2, continuation);this.source = source;
        this.stateHolder = stateHolder;
        this.loadedFlag = loadedFlag;}

    @Override
    public final Object invoke(Object scope, Object continuation) {TaskScope scope2 = (TaskScope) scope;
        PinLoadEffect effect = (PinLoadEffect) create((Resumable) continuation, scope2);
        Unit result = Unit.INSTANCE;
        effect.resumeWith(result);
        return result;
    }

    @Override
    public final Resumable create(Resumable continuation, Object scope) {
        MutableValue stateHolder = this.stateHolder;
        MutableValue loadedFlag = this.loadedFlag;
        return new PinLoadEffect(this.source, stateHolder, loadedFlag, continuation);
    }

    @Override
    public final Object resumeWith(Object result) {ResultUtils.throwOnFailure(result);
        EnrollmentParameters config = this.source;
        // With a null source both holders keep their current values, so this block never turns the
        // loaded flag true.
        if (config == null) return Unit.INSTANCE;
        // The value is stored before the flag is raised, so anything that sees the flag as true
        // finds the parameters already in place.
        this.stateHolder.setValue(config); this.loadedFlag.setValue(Boolean.TRUE); return Unit.INSTANCE;
    }
}
