// Stand-in for Compose's TextUnit under another name.
package app.units;

public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(float value) {
        return units.TextUnits.sp(value);
    }
}
