/*
 * Six connection states, from DISCONNECTED through FAILED and RECONNECTING; no data attached.
 */
package app.settings;

public enum ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    SENDING,
    FAILED,
    RECONNECTING;
    
    ConnectionState() {
    }
}
