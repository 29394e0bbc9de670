// Stand-in for Compose's box measure policy (maybeCachedBoxMeasurePolicy).
package layout;

import app.layout.MeasurePolicy;

public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static MeasurePolicy box(Object alignment, boolean propagateMinConstraints) {
        // propagateMinConstraints is ignored here; in Compose it passes the box's minimum
        // constraints on to its children.
        return app.layout.ColumnLayout.box(alignment);
    }
}
