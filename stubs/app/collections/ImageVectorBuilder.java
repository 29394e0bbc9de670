// Stand-in for Compose's ImageVector.Builder: gathers named paths with their fill into an ImageVector.
package app.collections;

import java.util.ArrayList;
import java.util.List;

public final class ImageVectorBuilder {
    private final String name;
    private final List<Object[]> paths = new ArrayList<>();

    public ImageVectorBuilder(String name, boolean autoMirror) {
        this.name = name;
    }

    /** Adds a path (its nodes) filled with fill. */
    public static ImageVectorBuilder addPath(ImageVectorBuilder builder, List nodes, Object fill) {
        builder.paths.add(new Object[]{new ArrayList<Object>(nodes), fill});
        return builder;
    }

    public ImageVector build() {
        return new ImageVector(name, new ArrayList<>(paths));
    }
}
