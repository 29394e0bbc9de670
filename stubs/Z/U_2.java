// Stand-in for Compose's rowMeasurePolicy under its short name.
package Z;

public final class U_2 {
    private U_2() {
    }

    public static V_2 a(Object arrangement, Object verticalAlignment, app.runtime.Composer composer, int changed) {
        return app.layout.ColumnLayout.row(arrangement, verticalAlignment);
    }
}
