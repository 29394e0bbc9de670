// Stand-in for Play services' ClientSettings under the name the telemetry client uses; see
// connection.ClientSettings.
package clientsettings;

public class ClientSettings extends connection.ClientSettings {
    public ClientSettings(String packageName) {
        super(packageName);
    }
}
