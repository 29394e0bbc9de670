// Stand-in for the map library's MapController: moves the centre and sets the zoom of its map view.
package app.map;

public class MapController {
    /** The map view it moves. */
    public final MapView interpolator;

    public MapController(MapView mapView) {
        this.interpolator = mapView;
    }

    public void setCenter(app.geo.GeoPoint point) {
        interpolator.center = new app.geo.GeoPoint(point.latitude, point.longitude);
        interpolator.invalidate();
    }

    /** Animates to point; with nothing drawn, the centre is there at once. */
    public void animateTo(app.geo.GeoPoint point) {
        setCenter(point);
    }
}
