package app.components;

/** The map's frame: the map box keeps its tiles and markers inside its bounds. */
public final class MapOverlayUpdaterKt {
    private MapOverlayUpdaterKt() {
    }

    public static C0.q_2 mapFrame(Object modifier) {
        return ui.Modifiers.with(modifier, "clipToBounds");
    }
}
