/*
 * Merges two input streams into one LocationData state. Location fixes replace the position fields
 * and refresh the declination. Sensor events recompute the heading from the latest accelerometer
 * and magnetometer vectors. Each update reads the current value and writes a new one that keeps
 * the other source's fields. start and stop are synchronized and guarded by started, so repeated
 * calls do nothing.
 */
package emergency;

import app.settings.LocationData;
import app.settings.Logger;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import flow.ReadonlyStateFlow;
import flow.StateFlows;
import flow.MutableStateFlow;

/**
 * Position from LocationManager, magnetic heading from the accelerometer and magnetometer, and
 * true heading through GeomagneticField's declination at the last fix; publishes LocationData in
 * locationState (invalid until the first fix).
 */
public final class OrientationTracker implements LocationListener, SensorEventListener {
    public final Context context;
    public final Logger logger;
    /**
     * Starts as all zeros with isValid false, so readers must check isValid before trusting the
     * position.
     */
    public final MutableStateFlow state = StateFlows.mutableStateFlow(new LocationData(0, 0, 0, 0f, 0f, 0f, 0f, 0f, 0L, false));
    public final ReadonlyStateFlow locationState = new ReadonlyStateFlow(state);
    /**
     * Holds copies of the latest raw vectors; the framework may reuse event.values, so the values
     * are copied in rather than kept by reference.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    /**
     * Zero until the first fix, so until then the true heading equals the magnetic one.
     */
    private float declination;
    private boolean started;

    public OrientationTracker(Context context, Logger logger) {
        this.context = context;
        this.logger = logger;
    }

    public LocationData current() {
        return (LocationData) state.getValue();
    }

    /** Starts the location and sensor updates; without location permission only the heading runs. */
    public synchronized void start() {
        if (started) return;
        started = true;
        SensorManager sensors = context.getSystemService(SensorManager.class);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // A missing sensor is skipped; without both sensors, onSensorChanged never gets past its
        // check and the heading stays 0.
        if (accelerometer != null) sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        if (magnetometer != null) sensors.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        LocationManager locations = context.getSystemService(LocationManager.class);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                // Only providers the device has are requested, since requesting an unknown
                // provider throws.
                if (locations.getAllProviders().contains(provider)) {
                    // Updates come every 1000 ms with no minimum distance, on the main looper.
                    // Sensor callbacks registered without a handler also arrive there, so the two
                    // read-then-write updates of state do not interleave.
                    locations.requestLocationUpdates(provider, 1000L, 0f, this, Looper.getMainLooper());
                }
            }
            logger.info("Location", "Location updates started");
        } catch (SecurityException e) {
            // The sensors are already registered, so the heading keeps updating while the position
            // stays invalid.
            logger.warn("Location", "No location permission: " + e.getMessage());
        }
    }

    public synchronized void stop() {
        if (!started) return;
        started = false;
        context.getSystemService(SensorManager.class).unregisterListener(this);
        context.getSystemService(LocationManager.class).removeUpdates(this);
        logger.info("Location", "Location updates stopped");
    }

    @Override
    public void onLocationChanged(Location location) {
        declination = new GeomagneticField((float) location.getLatitude(), (float) location.getLongitude(),
                (float) location.getAltitude(), location.getTime()).getDeclination();
        LocationData last = current();
        // Keeps the last magnetic heading and recomputes the true heading with the new
        // declination; from here on, isValid is true.
        state.setValue(new LocationData(location.getLatitude(), location.getLongitude(), location.getAltitude(),
                location.getSpeed(), location.getBearing(), location.getAccuracy(), last.magneticHeading,
                normalize(last.magneticHeading + declination), location.getTime(), true));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when the vectors give no usable matrix, such as in free
        // fall, and the event is then dropped.
        if (!hasGravity || !hasGeomagnetic || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return;
        float[] orientation = SensorManager.getOrientation(rotation, new float[3]);
        // orientation[0] is the azimuth in radians from -π to π; for example, -π/2 gives -90,
        // which normalize turns into 270.
        float magnetic = normalize((float) Math.toDegrees(orientation[0]));
        LocationData last = current();
        state.setValue(new LocationData(last.latitude, last.longitude, last.altitude, last.speed, last.bearing,
                last.accuracy, magnetic, normalize(magnetic + declination), last.timestamp, last.isValid));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private static float normalize(float degrees) {
        // Maps any angle into [0, 360): -30 gives (-30 + 360) % 360 = 330, and 370 gives (10 +
        // 360) % 360 = 10.
        return ((degrees % 360f) + 360f) % 360f;
    }
}
