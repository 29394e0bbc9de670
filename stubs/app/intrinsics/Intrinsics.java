// Stand-in for Kotlin's Intrinsics under another name; joined to m4.Intrinsics.
package app.intrinsics;

public class Intrinsics extends m4.Intrinsics {
}
