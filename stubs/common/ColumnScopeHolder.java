// Stand-in for the key function Compose's LazyListScope.items(list, key) builds: index to key(list[index]).
package common;

import java.util.List;

public final class ColumnScopeHolder implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Object key;
    public final int kind;
    public final List items;

    public ColumnScopeHolder(Object key, int kind, List items) {
        this.key = key;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return ((kotlin.jvm.functions.Function1) key).invoke(items.get((Integer) index));
    }
}
