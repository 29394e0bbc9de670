package app.cot.net;

import app.settings.SettingsCollector;

import app.coroutine.Continuation;

import T1.Z_2;
import T1.b0_2;

import z4.F_2;
import z4.FlowCollector;
import z4.S_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class StateHolder implements z4.e_2 {
    public final S_2 stateFlow;

    public StateHolder() {
        // Starts in b0_2.b, a value that updateState always replaces.
        this.stateFlow = F_2.b(b0_2.b);
    }

    public StateHolder(S_2 stateFlow) {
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
            Object expected = current != null ? current : A4.c_2.b;
            // Nulls are swapped for the A4.c_2.b marker before comparing.
            Object update = resolved != null ? resolved : A4.c_2.b;
            if (stateFlow.h(expected, update)) {
                break;
            }
        }
    }

    @Override
    public Object g(FlowCollector collector, Continuation continuation) {
        SettingsCollector trackingCollector = new SettingsCollector(collector, 27);
        stateFlow.g(trackingCollector, continuation);
        // Always returns the suspended marker, never a collected result.
        return d4.a_2.COROUTINE_SUSPENDED;
    }
}
