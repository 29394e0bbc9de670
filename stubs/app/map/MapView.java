// Stand-in for the map library's MapView: no tiles; a placeholder view whose text tells its centre, zoom and markers, with the overlays and controller the app drives.
package app.map;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MapView extends TextView {
    private final List<Object> overlays = new ArrayList<>();
    private final MapController controller = new MapController(this);
    public app.geo.GeoPoint center = new app.geo.GeoPoint();
    public double zoom = 2.0;
    private boolean describing;

    public MapView(Context context) {
        super(context);
        invalidate();
    }

    public List<Object> getOverlays() {
        return overlays;
    }

    public Object getController() {
        return controller;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
        invalidate();
    }

    /** Redraws: here, the placeholder's text follows the centre and the markers. */
    @Override
    public void invalidate() {
        super.invalidate();
        if (describing || overlays == null) {
            return;
        }
        describing = true;
        StringBuilder text = new StringBuilder("Map ").append(center).append(" zoom ").append((int) zoom);
        for (Object overlay : overlays) {
            if (overlay instanceof app.overlay.MapMarker) {
                app.overlay.MapMarker marker = (app.overlay.MapMarker) overlay;
                text.append(" | marker ").append(marker.title == null ? "" : marker.title + " ").append(marker.position);
            }
        }
        setText(text);
        describing = false;
    }
}
