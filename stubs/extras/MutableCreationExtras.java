// Stand-in for AndroidX lifecycle's MutableCreationExtras: creation extras that can be added to.
package extras;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(CreationExtras initial) {
        if (initial != null) map.putAll(initial.map);
    }

    public void set(Object key, Object value) {
        map.put(key, value);
    }
}
