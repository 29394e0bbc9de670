// Stand-in for Compose's SnapshotMutableState: every MutableState name, so a state handed out under one passes as any other.
package runtime;


public interface SnapshotMutableState extends MutableValue, app.runtime.MutableState, state.MutableState, ValueHolder {
}
