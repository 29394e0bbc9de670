// Stand-in for Compose's columnMeasurePolicy under its short name.
package Z;

public final class v {
    private v() {
    }

    public static x_2 a(Object horizontalAlignment, app.runtime.Composer composer, int changed) {
        return app.layout.ColumnLayout.column(horizontalAlignment, null);
    }
}
