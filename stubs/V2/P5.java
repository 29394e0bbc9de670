// Stand-in for Kotlin's Result.throwOnFailure under another short name; joined to app.location.ui.ResultUtils.
package V2;

public class P5 extends app.location.ui.ResultUtils {
}
