// Stand-in for Kotlin's Unit under another name; joined to Y3.Unit.
package base;

public interface Unit extends Y3.Unit {
    Unit INSTANCE = unit.VoidResult.INSTANCE;
}
