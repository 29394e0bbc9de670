// Stand-in for Material Icons' Filled.Delete holder: the vector, built on first use by its caller and kept here.
package app.location.ui;

public final class DeleteIcons {
    public static P0.e_2 cached;

    private DeleteIcons() {
    }
}
