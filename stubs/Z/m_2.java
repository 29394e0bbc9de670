// Stand-in for Compose's Arrangement.Top under its short name.
package Z;

public final class m_2 {
    public static final d_2 a = app.layout.Arrangements.TOP;

    private m_2() {
    }
}
