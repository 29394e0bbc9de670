// Stand-in for Play services' connection callbacks under the name the telemetry client uses; see
// connection.ConnectionCallbacks.
package app.cot.data;

public interface ConnectionCallbacks extends connection.ConnectionCallbacks {
}
