// Stand-in for Material's TopAppBarDefaults: the bar height in dp.
package material;

public final class BarDefaults {
    public static final float height = 64.0F;

    private BarDefaults() {
    }
}
