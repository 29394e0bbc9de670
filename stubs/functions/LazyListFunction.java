// Stand-in for Kotlin's Function1 under another name; joined to kotlin.jvm.functions.Function1.
package functions;

public interface LazyListFunction extends OneArgFunction {
}
