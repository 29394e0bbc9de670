// Stand-in for Compose's LazyListScope: items(count, key, contentType, itemContent).
package layout;

public interface LazyListScope {
    void items(int count, Object key, Object contentType, Object itemContent);
}
