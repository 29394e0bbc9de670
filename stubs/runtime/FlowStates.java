// Stand-in for Compose's collectAsState: a state that follows a state flow's value while its call site stays in the composition.
package runtime;

public final class FlowStates {
    private FlowStates() {
    }

    public static q0.U_2 collectAsState(z4.e_2 flow, app.runtime.Composer composer) {
        composer.startGroup("collectAsState");
        Object kept = composer.rememberedValue();
        if (!(kept instanceof q0.U_2)) {
            kept = SnapshotStates.mutableStateOf(((flow.ObservableState) flow).getValue(), null);
            composer.updateRememberedValue(kept);
        }
        q0.U_2 state = (q0.U_2) kept;
        z4.FlowCollector collector = (value, continuation) -> {
            state.setValue(value);
            return kotlin.Unit.INSTANCE;
        };
        Effects.launchedEffect(new Object[]{flow}, (l4.Function2) (scope, continuation) -> flow.g(collector, (app.coroutine.Continuation) continuation), composer);
        composer.endGroup();
        return state;
    }
}
