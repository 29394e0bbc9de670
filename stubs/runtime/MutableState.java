// Stand-in for Compose's MutableState: a State that can be set; setting it recomposes the compositions that read it.
package runtime;

public interface MutableState<T> extends ValueHolder<T> {
    void setValue(T value);
}
