// Stand-in for Compose's LazyListScope under its short name: items(count, key, contentType, itemContent).
package a0;

public interface e_2 {
    void a(int count, Object key, Object contentType, Object itemContent);
}
