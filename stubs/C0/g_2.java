// Stand-in for Compose's Alignment.Horizontal under its short name.
package C0;

public interface g_2 {
}
