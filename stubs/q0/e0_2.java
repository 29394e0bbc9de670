// Stand-in for Compose's CompositionLocalMap under its short name.
package q0;

public interface e0_2 extends runtime.ComposerLocalMap {
}
