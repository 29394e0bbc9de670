// Stand-in for Compose's box measure policy (maybeCachedBoxMeasurePolicy) under its short name.
package Z;

public final class r_2 {
    private r_2() {
    }

    public static Y0.F_2 e(Object alignment, boolean propagateMinConstraints) {
        return app.layout.ColumnLayout.box(alignment);
    }
}
