// Stand-in for Compose's PersistentHashMapBuilder under its short name: a mutable map whose entries keep their insertion order.
package y0;

public class c_2 extends java.util.LinkedHashMap<Object, Object> {
}
