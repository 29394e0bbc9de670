// Stand-in for Kotlin's Function3 under another name; joined to kotlin.jvm.functions.Function3.
package functions;

public interface ButtonContentFunction extends ComposableFunction3 {
}
