// Stand-in for Kotlin's NoWhenBranchMatchedException under a short name.
package B4;

public class y_2 extends RuntimeException {
}
