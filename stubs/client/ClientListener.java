// Stand-in for Play services' listener a client tells when its connection has ended.
package client;

public interface ClientListener {
    void onDisconnected();
}
