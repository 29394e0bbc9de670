// Stand-in for Kotlin's Unit under its short name: the one value of every Unit name (the object is unit.VoidResult).
package Y3;

public interface Unit {
    Unit INSTANCE = unit.VoidResult.INSTANCE;
    Unit a = INSTANCE;
}
