// Stand-in for Compose's MutableState under its short name; it is every MutableState name, so a state handed out under one passes as any other.
package q0;

public interface U_2 extends runtime.MutableValue, app.runtime.MutableState, state.MutableState, K0_2 {
}
