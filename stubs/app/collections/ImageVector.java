// Stand-in for Compose's ImageVector: the icon's name and its filled paths, kept as plain values (nothing draws them).
package app.collections;

import java.util.List;

public class ImageVector {
    public final String name;
    public final List<Object[]> paths;

    public ImageVector(String name, List<Object[]> paths) {
        this.name = name;
        this.paths = paths;
    }

    @Override
    public String toString() {
        return name;
    }
}
