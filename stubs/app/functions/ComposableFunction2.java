// Stand-in for Kotlin's Function2 under another name; joined to kotlin.jvm.functions.Function2.
package app.functions;

public interface ComposableFunction2 extends functions.ComposableFunction2 {
}
