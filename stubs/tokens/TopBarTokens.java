// Stand-in for Material's top app bar tokens: palette indexes of its colours and its elevation.
package tokens;

public final class TopBarTokens {
    public static final float containerElevation = 0.0F;
    public static final int scrolledContainerColor = 33;
    public static final int navigationIconColor = 18;
    public static final int titleColor = 18;
    public static final int actionIconColor = 20;

    private TopBarTokens() {
    }
}
