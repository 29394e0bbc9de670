// Stand-in for Compose's rowMeasurePolicy.
package layout;


public final class RowPolicies {
    private RowPolicies() {
    }

    public static RowPolicy row(Object arrangement, Object verticalAlignment, app.runtime.Composer composer, int changed) {
        return app.layout.ColumnLayout.row(arrangement, verticalAlignment);
    }
}
