// Stand-in for Compose's column MeasurePolicy under another name.
package layout;

public interface ColumnPolicy extends app.layout.MeasurePolicy {
}
