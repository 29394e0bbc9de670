// Stand-in for Compose's PaddingValues under its short name.
package Z;

public interface O_2 {
}
