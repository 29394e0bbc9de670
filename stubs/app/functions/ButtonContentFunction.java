// Stand-in for Kotlin's Function3 under another name; joined to kotlin.jvm.functions.Function3.
package app.functions;

public interface ButtonContentFunction extends functions.ButtonContentFunction {
}
