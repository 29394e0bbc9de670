// Stand-in for Kotlin's Unit under another short name; joined to Y3.Unit.
package Y3;

public interface n_2 extends Unit {
    n_2 a = unit.VoidResult.INSTANCE;
}
