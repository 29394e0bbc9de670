// Stand-in for Compose's row MeasurePolicy.
package layout;

public interface RowPolicy extends app.layout.MeasurePolicy {
}
