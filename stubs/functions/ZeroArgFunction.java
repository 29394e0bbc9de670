// Stand-in for Kotlin's Function0 under another name; joined to l4.Function0.
package functions;

public interface ZeroArgFunction extends l4.a_2 {
}
