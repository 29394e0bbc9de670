// Stand-in for kotlinx.coroutines' StateFlow value under another name; MutableStateFlow and ReadonlyStateFlow are ones.
package flow;

public interface ObservableState {
    Object getValue();
}
