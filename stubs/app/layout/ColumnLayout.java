// Stand-in for Compose's layout policies (columnMeasurePolicy, rowMeasurePolicy, rememberBoxMeasurePolicy): plain values naming the kind.
package app.layout;

import java.util.Objects;
import layout.ColumnPolicy;
import layout.RowPolicy;

public final class ColumnLayout {
    private ColumnLayout() {
    }

    /** A policy with its kind and the alignment and arrangement it was given. */
    public static final class Policy implements ColumnPolicy, RowPolicy, MeasurePolicy {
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

    /**
     * composer and changed are ignored and the policy is not remembered, so each call makes a new
     * Policy (equal by kind, alignment and arrangement), where Compose keeps the policy in the
     * composition.
     */
    public static MeasurePolicy measurePolicy(Object horizontalAlignment, app.runtime.Composer composer, int changed) {
        return column(horizontalAlignment, null);
    }

    public static ColumnPolicy column(Object horizontalAlignment, Object arrangement) {
        return new Policy(MeasurePolicy.COLUMN, horizontalAlignment, arrangement);
    }

    public static RowPolicy row(Object arrangement, Object verticalAlignment) {
        return new Policy(MeasurePolicy.ROW, verticalAlignment, arrangement);
    }

    public static MeasurePolicy box(Object alignment) {
        return new Policy(MeasurePolicy.BOX, alignment, null);
    }
}
