// Stand-in for Compose's Alignment under its short name.
package C0;

public interface i_2 {
}
