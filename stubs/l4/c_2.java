// Stand-in for Kotlin's Function1 under another short name; joined to l4.Function1 (and passed on as each Function1 name).
package l4;

public interface c_2 extends app.functions.LazyListFunction {
}
