// Stand-in for AndroidX lifecycle's CreationExtras: values handed to a view model factory, by key.
package extras;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CreationExtras {
    public final Map<Object, Object> map = new LinkedHashMap<>();

    public Object get(Object key) {
        return map.get(key);
    }
}
