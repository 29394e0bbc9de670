// Stand-in for Compose's PaddingValues.
package layout;

public interface PaddingValues {
}
