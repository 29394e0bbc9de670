// Stand-in for kotlinx.coroutines' MutableStateFlow under another name; flow.MutableStateFlow is one.
package app.flow;

public interface ValueFlow extends flow.ObservableState {
    void setValue(Object value);

    boolean updateState(Object expect, Object update);
}
