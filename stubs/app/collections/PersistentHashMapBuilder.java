// Stand-in for Compose's PersistentHashMapBuilder: a mutable map whose entries keep their insertion order.
package app.collections;

public class PersistentHashMapBuilder extends java.util.LinkedHashMap<Object, Object> {
}
