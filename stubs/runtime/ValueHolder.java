// Stand-in for Compose's State: a value that compositions reading it follow.
package runtime;

public interface ValueHolder<T> {
    T getValue();
}
