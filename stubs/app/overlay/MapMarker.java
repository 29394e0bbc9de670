// Stand-in for the map library's Marker: a titled point on the map, anchored by (anchorU, anchorV) of its icon, with its info window.
package app.overlay;

public class MapMarker {
    public final app.map.MapView mapView;
    public app.geo.GeoPoint position = new app.geo.GeoPoint();
    public float anchorU;
    public float anchorV;
    public String title;
    public app.infowindow.InfoWindow infoWindow = new app.infowindow.InfoWindow();

    public MapMarker(app.map.MapView mapView) {
        this.mapView = mapView;
    }

    public boolean isInfoWindowShown() {
        return infoWindow != null && infoWindow.isOpen;
    }

    /**
     * Only the open flag is set and nothing is drawn, unlike the map library's Marker, which shows
     * the bubble on the map.
     */
    public void showInfoWindow() {
        if (infoWindow != null) {
            infoWindow.open();
        }
    }
}
