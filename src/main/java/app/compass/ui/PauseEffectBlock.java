/*
 * Coroutine body, created fresh for each launch, that collects the tracker engine's paused flow
 * and copies each value into a Compose MutableState. label records progress: 0 starts the
 * collection and moves to 1, so a resume after a suspension skips straight to returning Unit.
 */
package app.compass.ui;

import app.coroutine.Continuation;
import app.emergency.TrackerViewModel;
import app.functions.ComposableFunction2;
import kotlin.Unit;
import app.location.ui.ResultUtils;
import app.runtime.MutableState;
import app.suspend.SuspendBlock;

import intrinsics.CoroutineSingletons;

/**
 * The main screen's effect that shows the PAUSED label: it collects the tracking engine's paused
 * state into pausedState for as long as the screen is shown.
 */
public final class PauseEffectBlock extends SuspendBlock implements ComposableFunction2 {
    public final TrackerViewModel viewModel;
    public final MutableState pausedState;
    public int label;

    public PauseEffectBlock(TrackerViewModel viewModel, MutableState pausedState, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.pausedState = pausedState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A resume that carries a failure, such as cancellation, rethrows here before any state is
        // touched.
        ResultUtils.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            // Never ends by itself: the collection stops when the effect leaves the composition.
            Object outcome = viewModel.trackerEngine.pausedState.collect((value, continuation) -> {
                // Writing the state makes every reader of pausedState recompose with the new
                // value.
                pausedState.setValue(value);
                return Unit.INSTANCE;
            }, this);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create gives a new block with label 0, so every launch runs from the start and does not
        // reuse this instance's progress.
        return ((PauseEffectBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object data) {
        return new PauseEffectBlock(viewModel, pausedState, completion);
    }
}
