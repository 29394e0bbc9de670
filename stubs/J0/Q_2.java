// Stand-in for Compose's SolidColor under its short name.
package J0;

public final class Q_2 extends graphics.SolidColor {
    public Q_2(long value) {
        super(value);
    }
}
