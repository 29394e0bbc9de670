// Stand-in for Kotlin's Unit object: the single instance behind Y3.Unit, Y3.n_2, core.Unit, base.Unit and app.lang.Unit.
package unit;

public final class VoidResult implements Y3.n_2, core.Unit, base.Unit, app.lang.Unit {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
