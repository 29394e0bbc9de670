// Stand-in for Compose's column MeasurePolicy under its short name.
package Z;

public interface x_2 extends layout.ColumnPolicy {
}
