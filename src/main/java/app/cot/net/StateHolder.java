package app.cot.net;

import app.settings.SettingsCollector;

import app.coroutine.Continuation;

import datastore.State;
import datastore.UnInitialized;

import flow.StateFlows;
import kotlinx.coroutines.flow.FlowCollector;
import flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import flow.NullSurrogate;
import intrinsics.CoroutineSingletons;
import flow.Flow;
import datastore.Data;
import datastore.ReadException;
import datastore.Final;

public final class StateHolder implements Flow {
    public final MutableStateFlow stateFlow;

    public StateHolder() {
        // Starts in UnInitialized.INSTANCE, a value that updateState always replaces.
        this.stateFlow = StateFlows.mutableStateFlow(UnInitialized.INSTANCE);
    }

    public StateHolder(MutableStateFlow stateFlow) {
        this.stateFlow = stateFlow;
    }

    public State getState() {
        return (State) stateFlow.getValue();
    }

    // Atomically replaces the current state with newState unless the current state has to be kept.
    public void updateState(State newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        // Compare-and-set loop that retries whenever another thread changed the value between the
        // read and the write.
        while (true) {
            State current = (State) stateFlow.getValue();
            State resolved;
            if (current instanceof ReadException || Intrinsics.areEqual(current, UnInitialized.INSTANCE)) {
                resolved = newState;
            } else if (current instanceof Data) {
                // Keeps whichever state has the larger version; on a tie the current state stays.
                resolved = (newState.version > current.version) ? newState : current;
            } else if (current instanceof Final) {
                // A current Final state is never replaced.
                resolved = current;
            } else {
                // Any other state type throws.
                throw new NoWhenBranchMatchedException();
            }
            Object expected = current != null ? current : NullSurrogate.NULL;
            // Nulls are swapped for the NullSurrogate.NULL marker before comparing.
            Object update = resolved != null ? resolved : NullSurrogate.NULL;
            if (stateFlow.updateState(expected, update)) {
                break;
            }
        }
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        SettingsCollector trackingCollector = new SettingsCollector(collector, 27);
        stateFlow.collect(trackingCollector, continuation);
        // Always returns the suspended marker, never a collected result.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
