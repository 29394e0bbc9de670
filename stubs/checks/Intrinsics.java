// Stand-in for Kotlin's Intrinsics under another name; joined to m4.Intrinsics.
package checks;

public class Intrinsics extends m4.Intrinsics {
}
