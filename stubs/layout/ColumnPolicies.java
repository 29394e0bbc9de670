// Stand-in for Compose's columnMeasurePolicy under another name.
package layout;

public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static ColumnPolicy column(Object horizontalAlignment, app.runtime.Composer composer, int changed) {
        return app.layout.ColumnLayout.column(horizontalAlignment, null);
    }
}
