// Stand-in for Kotlin's Ref.ObjectRef (kotlin.jvm.internal) under its short name: a local a suspend frame keeps in a field.
package m4;

public final class p_2 {
    public Object a;
}
