// Stand-in for a Compose runtime marker type: both the empty-slot marker and the structural equality policy are ones.
package runtime;

public interface RuntimeMarker {
    RuntimeMarker STRUCTURAL_EQUALITY = EqualityPolicy.DEFAULT;
}
