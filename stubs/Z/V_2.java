// Stand-in for Compose's row MeasurePolicy under its short name.
package Z;

public interface V_2 extends app.layout.MeasurePolicy {
}
