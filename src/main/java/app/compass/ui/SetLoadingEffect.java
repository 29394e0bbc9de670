package app.compass.ui;

import app.location.ui.ResultUtils;

import continuation.Resumable;

import coroutine.SuspendBlock;

import functions.ComposableFunction2;

import launch.TaskScope;

import tasks.Task;

import kotlin.Unit;

/** Coroutine body that runs the task unless the captured flag is set. */
public final class SetLoadingEffect extends SuspendBlock implements ComposableFunction2 {
        /**
         * The loading value is copied at construction. The effect does not re-read it later.
         */
        public final boolean loading;
    public final Task onLoad;
    public SetLoadingEffect(boolean loading, Task onLoad, Resumable continuation) {super(2, continuation);this.loading = loading;
        this.onLoad = onLoad;}

    /**
     * A fresh copy is bound to the continuation and resumed immediately with Unit. With no
     * suspension, onLoad has run before invoke returns.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {TaskScope scope2 = (TaskScope) scope;
        SetLoadingEffect effect = (SetLoadingEffect) create((Resumable) continuation, scope2);
        Unit result = Unit.INSTANCE;
        effect.resumeWith(result);
        return result;
    }

    @Override
    public final Resumable create(Resumable continuation, Object scope) {
        Task onLoad = this.onLoad;
        return new SetLoadingEffect(this.loading, onLoad, continuation);
    }

    @Override
    public final Object resumeWith(Object result) {ResultUtils.throwOnFailure(result);
        // Failures are rethrown first. The task runs only when loading was false at capture time.
        if (!this.loading) this.onLoad.run(); return Unit.INSTANCE;
    }
}
