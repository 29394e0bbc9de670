/*
 * Keeps a map marker in step with the latest location fix when the block runs. It reads the map
 * view from locationState and does nothing until one exists. On a valid fix it creates the marker
 * once, storing it in markerState, then moves it and sets its title from labelState. The
 * cameraCentered flag makes the first fix snap the camera while later fixes animate to the point.
 * invoke builds a fresh instance through create and runs it at once, so every run shares the same
 * five state holders.
 */
package app.compass.ui;

import app.location.ui.ResultUtils;
import app.settings.LocationData;

import app.coroutine.Continuation;

import app.concurrent.CoroutineScope;

import app.functions.ComposableFunction2;

import app.suspend.SuspendBlock;

import kotlin.Unit;

import app.map.MapView;
import app.map.MapController;

import app.geo.GeoPoint;

import app.overlay.MapMarker;

import app.infowindow.InfoWindow;

import app.config.MapConfiguration;

import app.runtime.MutableState;

public final class MapOverlayUpdater extends SuspendBlock implements ComposableFunction2 {
   public final MutableState locationState;
   public final MutableState markerState;
   public final MutableState locationFix;
   public final MutableState labelState;
   public final MutableState cameraCentered;

   /**
    * The five states belong to the caller; create passes the same references to each new instance,
    * so the marker and centering flag survive across runs.
    */
   public MapOverlayUpdater(MutableState locationState, MutableState markerState, MutableState locationFix, MutableState labelState, MutableState cameraCentered, Continuation completion) {
      super(2, completion);
      this.locationState = locationState;
      this.markerState = markerState;
      this.locationFix = locationFix;
      this.labelState = labelState;
      this.cameraCentered = cameraCentered;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultUtils.throwOnFailure($result);

      MapView mapView = (MapView)this.locationState.getValue();
      Unit unit = Unit.INSTANCE;
      // Until the map view is published in locationState there is nothing to draw on, so the run
      // ends with Unit.
      if (mapView == null) { return unit; }

      MutableState gpsData = this.locationFix;
      // An invalid fix leaves the marker, title and camera exactly as the previous run left them.
      if (((LocationData) gpsData.getValue()).isValid) {
         double latitude = ((LocationData) gpsData.getValue()).latitude;
         double longitude = ((LocationData) gpsData.getValue()).longitude;
         GeoPoint point = new GeoPoint(latitude, longitude);
         MutableState markerState = this.markerState;
         MapMarker marker = (MapMarker) markerState.getValue();
         // Only the first valid fix builds the marker; storing it in markerState stops later runs
         // from adding a second overlay to the map.
         if (marker == null) {
            marker = new MapMarker(mapView);
            marker.anchorU = 0.5f;
            marker.anchorV = 1.0f;
            mapView.getOverlays().add(marker);
            markerState.setValue(marker);
         }

         // The marker keeps its own copy of the point
         double pointLatitude = point.latitude;
         double pointLongitude = point.longitude;
         // Building a new GeoPoint from the fields, rather than assigning point, keeps
         // marker.position separate from the point handed to the controller below.
         GeoPoint position = new GeoPoint();
         position.latitude = pointLatitude;
         position.longitude = pointLongitude;
         position.altitude = point.altitude;
         marker.position = position;

         // An open info window is closed and shown again so it is rebuilt after the position
         // change; a closed one stays closed.
         if (marker.isInfoWindowShown()) {
            InfoWindow infoWindow = marker.infoWindow;
            if (infoWindow != null) {
               infoWindow.close();
            }
            marker.showInfoWindow();
         }

         MapConfiguration.getInstance();
         marker.title = (String) this.labelState.getValue();

         // The flag is false only until the first valid fix; setting it true sends every later fix
         // to the animateTo branch.
         MutableState onMapCentered = this.cameraCentered;
         if (!(Boolean) onMapCentered.getValue()) {
            // First fix: zoom in and center on it
            ((MapController) mapView.getController()).interpolator.setZoom(16.0);
            ((MapController) mapView.getController()).setCenter(point);
            onMapCentered.setValue(Boolean.TRUE);
         } else {
            ((MapController) mapView.getController()).animateTo(point);
         }

         // Forces the map to redraw so the moved marker and new title appear.
         mapView.invalidate();
      }

      return unit;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      // var1 is the coroutine scope and var2 the continuation; the new instance is run immediately
      // with Unit as its result, so invokeSuspend never sees a failure value from here.
      CoroutineScope scope = (CoroutineScope) var1;
      MapOverlayUpdater updater = (MapOverlayUpdater) create((Continuation) var2, scope);
      Unit unit = Unit.INSTANCE;
      updater.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Continuation completion, Object data) {
      MutableState markerState = this.markerState;
      MutableState locationFix = this.locationFix;

      return new MapOverlayUpdater(this.locationState, markerState, locationFix, this.labelState, this.cameraCentered, completion);
   }
}
