// Stand-in for kotlinx.coroutines' StateFlow value under another name; flow.MutableStateFlow and flow.ReadonlyStateFlow are ones.
package flow;

public interface ObservableState {
    Object getValue();
}
