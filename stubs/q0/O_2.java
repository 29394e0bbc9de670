// Stand-in for a Compose runtime marker type under its short name: both the empty-slot marker and the structural equality policy are O_2.
package q0;

public interface O_2 {
    O_2 f = runtime.EqualityPolicy.DEFAULT;
}
