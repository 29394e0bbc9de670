// Stand-in for Kotlin's Function0 under another name; joined to kotlin.jvm.functions.Function0.
package functions;

public interface ZeroArgFunction extends kotlin.jvm.functions.Function0 {
}
