// Stand-in for Kotlin's NoWhenBranchMatchedException under another name.
package app.errors;

public class NoMatchingBranchException extends kotlin.NoWhenBranchMatchedException {
}
