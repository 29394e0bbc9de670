// Stand-in for Compose's TextUnit (sp) under its short name.
package W2;

public final class s_2 {
    private s_2() {
    }

    public static long b(float value) {
        return units.TextUnits.sp(value);
    }
}
