// Stand-in for the content-type function Compose's LazyListScope.items(list) builds: index to the item's content type, null when none is given.
package providers;

import java.util.List;

public final class ServerIndexProvider implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final List items;

    public ServerIndexProvider(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        // This is always null, even where items(list) was given a contentType.
        return null;
    }
}
