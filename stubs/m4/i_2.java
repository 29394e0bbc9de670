// Stand-in for Kotlin's Intrinsics under another name; joined to m4.Intrinsics.
package m4;

public class i_2 extends m4.Intrinsics {
}
