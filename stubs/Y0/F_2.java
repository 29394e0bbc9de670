// Stand-in for Compose's MeasurePolicy under its short name (the box's).
package Y0;

public interface F_2 extends app.layout.MeasurePolicy {
}
