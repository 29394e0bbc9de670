/*
 * Builds a MapView from the given context and publishes it through a state before returning it.
 */
package app.ui.screen;

import android.content.Context;

import app.map.MapView;

import runtime.MutableState;

/**
 * A factory for an AndroidView that keeps the view it makes in a state, so effects can reach it.
 * Kind 9 makes the map view.
 */
public final class StateSetter implements app.functions.LazyListFunction {
    public final MutableState state;
    public final int kind;

    public StateSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context) {
        MapView mapView = new MapView((Context) context);
        // Set before the return so the state holds the very instance the AndroidView shows; each
        // call replaces the previous view in the state.
        state.setValue(mapView);
        return mapView;
    }
}
