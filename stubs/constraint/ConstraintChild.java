// Stand-in for the child object a kind-23 CompatAdapter holds.
package constraint;

public interface ConstraintChild {
}
