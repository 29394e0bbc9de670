// Stand-in for Kotlin's Intrinsics under another name; joined to m4.Intrinsics.
package checks;

public class Checks extends m4.Intrinsics {
}
