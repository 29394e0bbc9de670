/*
 * Adds a clip-to-bounds element to the given modifier, for framing the map.
 */
package app.components;

import ui.ElementModifier;

/** The map's frame: the map box keeps its tiles and markers inside its bounds. */
public final class MapOverlayUpdaterKt {
    private MapOverlayUpdaterKt() {
    }

    public static ElementModifier mapFrame(Object modifier) {
        return ui.Modifiers.with(modifier, "clipToBounds");
    }
}
