// Stand-in for Material Icons' Filled.Add holder: the vector, built on first use by its caller and kept here.
package app.location.ui;

import app.collections.ImageVector;

public final class AddIcons {
    public static ImageVector cached;

    private AddIcons() {
    }
}
