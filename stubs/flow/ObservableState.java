// Stand-in for kotlinx.coroutines' StateFlow value under another name; z4.S_2 and z4.A_2 are ones.
package flow;

public interface ObservableState {
    Object getValue();
}
