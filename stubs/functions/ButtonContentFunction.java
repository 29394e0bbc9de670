// Stand-in for Kotlin's Function3 under another name; joined to l4.f_2.
package functions;

public interface ButtonContentFunction extends ComposableFunction3 {
}
