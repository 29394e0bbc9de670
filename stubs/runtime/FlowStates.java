// Stand-in for Compose's collectAsState: a snapshot state, kept across passes, that follows a flow while the call stays in the composition.
package runtime;

import flow.Flow;
import flow.ReadonlyStateFlow;

public final class FlowStates {
    private FlowStates() {
    }

    /** A StateFlow's state, starting at its current value. */
    public static SnapshotMutableState collectAsState(ReadonlyStateFlow flow, app.runtime.Composer composer) {
        return collectAsState(flow, flow.getValue(), composer);
    }

    public static SnapshotMutableState collectAsState(Flow flow, Object initial, app.runtime.Composer composer) {
        composer.startGroup("collectAsState");
        Object kept = composer.rememberedValue();
        if (!(kept instanceof SnapshotMutableState)) {
            kept = SnapshotStates.mutableStateOf(initial, null);
            composer.updateRememberedValue(kept);
        }
        SnapshotMutableState state = (SnapshotMutableState) kept;
        Effects.launchedEffect(new Object[]{flow}, (kotlin.jvm.functions.Function2) (scope, continuation) -> flow.collect((value, c) -> {
            state.setValue(value);
            return kotlin.Unit.INSTANCE;
        }, (app.coroutine.Continuation) continuation), composer);
        composer.endGroup();
        return state;
    }
}
