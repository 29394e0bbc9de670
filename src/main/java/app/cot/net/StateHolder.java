package app.cot.net;

import app.settings.SettingsCollector;

import app.coroutine.Continuation;

import T1.Z_2;
import T1.b0_2;

import flow.StateFlows;
import kotlinx.coroutines.flow.FlowCollector;
import flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import flow.NullSurrogate;
import intrinsics.CoroutineSingletons;
import flow.Flow;

public final class StateHolder implements Flow {
    public final MutableStateFlow stateFlow;

    public StateHolder() {
        // Starts in b0_2.b, a value that updateState always replaces.
        this.stateFlow = StateFlows.mutableStateFlow(b0_2.b);
    }

    public StateHolder(MutableStateFlow stateFlow) {
        this.stateFlow = stateFlow;
    }

    public Z_2 getState() {
        return (Z_2) stateFlow.getValue();
    }

    // Atomically replaces the current state with newState unless the current state has to be kept.
    public void updateState(Z_2 newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        // Compare-and-set loop that retries whenever another thread changed the value between the
        // read and the write.
        while (true) {
            Z_2 current = (Z_2) stateFlow.getValue();
            Z_2 resolved;
            if (current instanceof T1.S_2 || Intrinsics.areEqual(current, b0_2.b)) {
                resolved = newState;
            } else if (current instanceof T1.d_2) {
                // Keeps whichever state has the larger a; on a tie the current state stays.
                resolved = (newState.a > current.a) ? newState : current;
            } else if (current instanceof T1.P_2) {
                // A current P_2 state is never replaced.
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
