// Stand-in for Compose's MutableState under another name.
package state;

public interface MutableState<T> extends runtime.MutableState<T> {
}
