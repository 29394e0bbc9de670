// Stand-in for Material Icons' Filled.Delete holder: the vector, built on first use by its caller and kept here.
package app.location.ui;

import app.collections.ImageVector;

public final class DeleteIcons {
    public static ImageVector cached;

    private DeleteIcons() {
    }
}
