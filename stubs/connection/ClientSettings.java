// Stand-in for Play services' ClientSettings: what a client is set up with, here the package whose
// service answers it. clientsettings.ClientSettings is the same concept under another name.
package connection;

public class ClientSettings {
    public final String packageName;

    public ClientSettings(String packageName) {
        this.packageName = packageName;
    }
}
