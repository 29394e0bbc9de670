// Stand-in for Kotlin's Function0 under another short name; joined to l4.Function0.
package l4;

public interface a_2 extends Function0 {
}
