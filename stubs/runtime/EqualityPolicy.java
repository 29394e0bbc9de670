// Stand-in for Compose's SnapshotMutationPolicy: structural equality (a state changes when the new value is not equals to the old).
package runtime;

import java.util.Objects;

public class EqualityPolicy implements RuntimeMarker {
    public static final EqualityPolicy DEFAULT = new EqualityPolicy();

    public boolean equivalent(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
