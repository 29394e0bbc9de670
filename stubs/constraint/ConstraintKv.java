// Stand-in for the second object handed to a kind-23 CompatAdapter, which it does not keep.
package constraint;

public interface ConstraintKv {
}
