// Stand-in for Compose's layout policies (columnMeasurePolicy, rowMeasurePolicy, rememberBoxMeasurePolicy): plain values naming the kind.
package app.layout;

import java.util.Objects;

public final class ColumnLayout {
    private ColumnLayout() {
    }

    /** A policy with its kind and the alignment and arrangement it was given. */
    public static final class Policy implements Z.x_2, Z.V_2, Y0.F_2 {
        final int kind;
        public final Object alignment;
        public final Object arrangement;

        Policy(int kind, Object alignment, Object arrangement) {
            this.kind = kind;
            this.alignment = alignment;
            this.arrangement = arrangement;
        }

        @Override
        public int layoutKind() {
            return kind;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Policy && ((Policy) o).kind == kind && Objects.equals(((Policy) o).alignment, alignment)
                    && Objects.equals(((Policy) o).arrangement, arrangement);
        }

        @Override
        public int hashCode() {
            return Objects.hash(kind, alignment, arrangement);
        }
    }

    public static MeasurePolicy measurePolicy(Object horizontalAlignment, app.runtime.Composer composer, int changed) {
        return column(horizontalAlignment, null);
    }

    public static Z.x_2 column(Object horizontalAlignment, Object arrangement) {
        return new Policy(MeasurePolicy.COLUMN, horizontalAlignment, arrangement);
    }

    public static Z.V_2 row(Object arrangement, Object verticalAlignment) {
        return new Policy(MeasurePolicy.ROW, verticalAlignment, arrangement);
    }

    public static Y0.F_2 box(Object alignment) {
        return new Policy(MeasurePolicy.BOX, alignment, null);
    }
}
