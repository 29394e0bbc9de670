// Stand-in for Kotlin's Function1 under another name; joined to l4.Function1.
package functions;

public interface LazyListFunction extends OneArgFunction {
}
