// Stand-in for Compose's Color.Unspecified, packed as 16.
package graphics;

public final class ColorValues {
    public static final long UNSPECIFIED = 16L;

    private ColorValues() {
    }
}
