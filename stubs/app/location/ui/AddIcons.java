// Stand-in for Material Icons' Filled.Add holder: the vector, built on first use by its caller and kept here.
package app.location.ui;

public final class AddIcons {
    public static P0.e_2 cached;

    private AddIcons() {
    }
}
