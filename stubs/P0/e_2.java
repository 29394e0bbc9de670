// Stand-in for Compose's ImageVector under its short name.
package P0;

import java.util.List;

public final class e_2 extends app.collections.ImageVector {
    public e_2(String name, List<Object[]> paths) {
        super(name, paths);
    }
}
