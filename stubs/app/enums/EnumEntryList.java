// Stand-in for the Kotlin runtime's enum entries list (an enum class's `entries`) under another name.
package app.enums;

public final class EnumEntryList {
    public final Enum<?>[] values;

    public EnumEntryList(Enum<?>[] values) {
        this.values = values;
    }

    public Object get(int index) {
        return values[index];
    }

    public int indexOf(Object element) {
        return java.util.Arrays.asList(values).indexOf(element);
    }
}
